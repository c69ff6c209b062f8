/*
 * Holds one key, title and value entry, all nullable, as Gson parses it.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * value and valueRaw are typed Any, so Gson yields strings, Double numbers, booleans, lists or
 * maps.
 */
class SummaryDataItemResponse(
    @SerializedName("key")
    val key: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: Any?,
    @SerializedName("value_raw")
    val valueRaw: Any?
) : Serializable {
}
