/*
 * The reply to a question report: its id, the report type number and the resulting state.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class QuestionReportResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("report_type") val reportType: Int?,
    @SerializedName("state") val state: String?
)
