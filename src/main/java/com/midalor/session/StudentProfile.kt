package com.midalor.session

import com.google.gson.annotations.SerializedName

/**
 * The part of a student's profile the shared referral screens read (the student app stores it;
 * this app only reads it).
 */
data class StudentProfile(
    @SerializedName("referral_code")
    val referralCode: ReferralCode?
) {
    data class ReferralCode(
        @SerializedName("code")
        val code: String?,
        @SerializedName("shareable_link")
        val shareableLink: String?
    )
}
