/*
 * Request body with one field, sent by Gson as rewarded_id.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class ClaimRequestBody(
    @SerializedName("rewarded_id") val rewardedId: Int
)
