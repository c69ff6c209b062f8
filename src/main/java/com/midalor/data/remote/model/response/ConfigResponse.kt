/*
 * One config entry from the backend: a string key and value.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
