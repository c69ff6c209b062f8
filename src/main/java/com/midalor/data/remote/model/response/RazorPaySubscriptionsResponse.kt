/*
 * Gson fills this mutable pair of a numeric id and a subscription_id string.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class RazorPaySubscriptionsResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("subscription_id")
    var subscriptionId: String
)
