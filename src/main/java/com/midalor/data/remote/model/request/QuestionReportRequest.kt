package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** Why a question is reported or rejected: the id of one of the report types. */
data class QuestionReportRequest(
    @SerializedName("report_type") val reportType: Int?
)
