/*
 * One report reason to choose from. isSelected has no SerializedName, is mutable and stays false
 * unless something sets it.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class QuestionReportTypeResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    var isSelected: Boolean = false
)
