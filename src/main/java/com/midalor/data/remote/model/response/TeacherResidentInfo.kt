package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A resident tutor's state: current [status], its type and every active interval so far. */
data class TeacherResidentInfo(
    @SerializedName("status") val status: String?,
    @SerializedName("resident_type") val residentType: String?,
    @SerializedName("activated_at") val activatedAt: String?,
    @SerializedName("deactivated_at") val deactivatedAt: String?,
    @SerializedName("states") val states: List<State>?,
    @SerializedName("email_verification_sent") var emailVerificationSent: Boolean? = null,
    /** The running session's activity, for its summary. */
    @SerializedName("activity_id") val activityId: Int? = null,
    /** The session's chats still open when the status changed. */
    @SerializedName("chats") val chats: List<Any>? = null
) : Serializable {
    data class State(
        @SerializedName("activated_at") val activatedAt: String?,
        @SerializedName("deactivated_at") val deactivatedAt: String?
    ) : Serializable
}
