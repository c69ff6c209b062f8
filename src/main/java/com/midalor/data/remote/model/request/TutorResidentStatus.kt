package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** The resident tutor's new status (active, paused, inactive). */
data class TutorResidentStatus(
    @SerializedName("status") val status: String
)
