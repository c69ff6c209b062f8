package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A quality rule of a course: shown when [tag] applies or the answer came within [duration] seconds; [bullets] are its points. */
data class SolutionGuideline(
    @SerializedName("id") val id: Int?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("bullets") val bullets: List<String>? = null
) : Serializable
