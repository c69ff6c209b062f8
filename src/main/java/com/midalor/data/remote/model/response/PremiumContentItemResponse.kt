/*
 * Gson-mapped premium content item: flat fields plus nested academic year, path and meta objects,
 * each read from its own JSON object. Every property is nullable, so callers must handle absent
 * keys. All three nested types also implement Serializable, which Java serialization of the outer
 * object requires.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PremiumContentItemResponse(
    @SerializedName("academic_year")
    val academicYear: AcademicYear?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_freemium")
    val isFreemium: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("path")
    val path: Path?,

    @SerializedName("meta")
    val meta: Meta?
) : Serializable {
    data class AcademicYear(
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("lang")
        val lang: String?,
        @SerializedName("lesson_start_week")
        val lessonStartWeek: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("start_date")
        val startDate: String?
    ) : Serializable

    data class Path(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    ) : Serializable

    /**
     * displayName is a var, the only property here that can change after parsing.
     */
    data class Meta(
        @SerializedName("display_name")
        var displayName: String?

    ) : Serializable
}
