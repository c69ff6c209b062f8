/*
 * Gson request body carrying one mutable boolean under the key "availability".
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class AvailabilityRequest(
        @SerializedName("availability")
        var availability: Boolean
)
