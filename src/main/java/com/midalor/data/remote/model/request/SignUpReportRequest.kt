/*
 * Body pairing a report type id with the sign-up test id.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class SignUpReportRequest(
    @SerializedName("report_type") val reportType: Int,
    @SerializedName("test") val testId: Int
)
