/*
 * Models the profile reply as one Serializable tree: the tutor's own fields plus the nested Phone,
 * Bank and Referral, the course list and TeacherResidentInfo. The email flags and residentInfo are
 * var, so they can be changed in place after parsing.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The signed-in tutor's profile. */
data class TeacherResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("email_verified") var emailVerified: Boolean?,
    @SerializedName("is_email_verification_allowed") var isEmailVerificationAllowed: Boolean?,
    @SerializedName("is_email_verification_sent") var isEmailVerificationSent: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("phone") val phone: Phone,
    @SerializedName("education_level") val educationLevel: String?,
    @SerializedName("diploma_url") val diplomaUrl: String?,
    @SerializedName("bank") val bank: Bank?,
    @SerializedName("national_id") val nationalId: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("courses") val courses: List<CourseResponse>?,
    /** Payout steps to show, in order ("bank", "national_id", "address"). */
    @SerializedName("profile_bank_sections") val profileBankSections: List<String>?,
    @SerializedName("is_resident") val isResident: Boolean,
    @SerializedName("resident_info") var residentInfo: TeacherResidentInfo?,
    @SerializedName("referral") val referral: Referral?
) : Serializable {
    /**
     * True only when emailVerified is exactly true. Both false and null give false, so a missing
     * key reads as unverified.
     */
    val isEmailVerified: Boolean get() = emailVerified == true

    /**
     * Phone, Bank and Referral are Serializable too, because Java serialization of the profile
     * fails on any field value whose class is not.
     */
    data class Phone(
        @SerializedName("country_code") val countryCode: Int?,
        @SerializedName("number") val number: String?
    ) : Serializable

    /**
     * Uses the same five keys as TeacherBankAccountResponse, each nullable.
     */
    data class Bank(
        @SerializedName("iban_first_name") val ibanFirstName: String?,
        @SerializedName("iban_last_name") val ibanLastName: String?,
        @SerializedName("iban") val iban: String?,
        @SerializedName("ban") val ban: String?,
        @SerializedName("ifsc_code") val ifscCode: String?
    ) : Serializable

    /**
     * The tutor's referral code and its amount, both nullable.
     */
    data class Referral(
        @SerializedName("code") val code: String?,
        @SerializedName("amount") val amount: Double?
    ) : Serializable
}
