/*
 * A country as the backend sends it: its numeric code, name, flag, ISO code, language, currency
 * and per-country flags. The class and its nested types are Serializable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id and code are non-null. countryName reads the JSON key name.
 */
data class CountryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: Int,
    @SerializedName("name") val countryName: String?,
    @SerializedName("flag") val flag: String?,
    @SerializedName("iso_code") val isoCode: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("currency") val currency: Currency?,
    @SerializedName("config") val config: Config?
) : Serializable {
    /** ISO 4217 code, e.g. TRY. */
    data class Currency(@SerializedName("code") val code: String?) : Serializable

    /**
     * Boolean switches sent per country. The last two default to null, so code that builds a
     * Config can leave them out.
     */
    data class Config(
        @SerializedName("is_tutor_earning_visible") val isTutorEarningVisible: Boolean?,
        @SerializedName("is_tutor_legal_confirmation_seen") val isTutorLegalConfirmationSeen: Boolean?,
        @SerializedName("is_display_quality_guideline") val isDisplayQualityGuideline: Boolean? = null,
        @SerializedName("is_course_update_on_profile_enabled") val isCourseUpdateOnProfileEnabled: Boolean? = null
    ) : Serializable
}
