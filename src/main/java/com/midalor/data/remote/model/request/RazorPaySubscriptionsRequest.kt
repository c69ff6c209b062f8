/*
 * Same JSON shape as RazorPayOrderRequest: id goes out as plan_price, promo fields nullable.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class RazorPaySubscriptionsRequest(
    @SerializedName("plan_price")
    var id: Int,
    @SerializedName("promo_type")
    var type: String?,
    @SerializedName("promo_code")
    var promoCode: String?
){
}
