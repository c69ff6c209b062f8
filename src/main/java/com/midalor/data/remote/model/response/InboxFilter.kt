/*
 * Gson model pairing a filter name with an integer value; both fields may be null.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class InboxFilter(
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: Int?
) {
    companion object {
        const val ACTIVE_FILTER_VALUE = 0
    }
}
