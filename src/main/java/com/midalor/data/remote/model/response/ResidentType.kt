package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/** Kind of resident tutor: QA search or instant follow-up. */
enum class ResidentType {
    qa, followUp, unknown;

    companion object {
        @JvmStatic
        fun getResidentType(type: String): ResidentType = when (type) {
            "qa" -> qa
            "followUp", "follow_up" -> followUp
            else -> unknown
        }
    }
}
