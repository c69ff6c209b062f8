/*
 * Gson body sending id under key plan_price, with optional promo type and promo code.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class RazorPayOrderRequest(
    @SerializedName("plan_price")
    var id: Int,
    @SerializedName("promo_type")
    var type: String?,
    @SerializedName("promo_code")
    var promoCode: String?
) {
}
