/*
 * Gson response holding a nullable list of InboxFilter entries plus a nullable integer
 * activeFilter.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class InboxFiltersResponse(
        @SerializedName("active_filter")
        val activeFilter: Int?,

        @SerializedName("filters")
        val filters: List<InboxFilter>?
)
