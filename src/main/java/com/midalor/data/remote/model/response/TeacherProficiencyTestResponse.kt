/*
 * Holds a started proficiency test: its id, its questions and an optional Timer. Each
 * TrainingQuestion gives its id, its subject, the choices it accepts and the tutor's Action. Its
 * file is reached through questionMedia.versions.original, since Media and Versions each hold only
 * that one field.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class TeacherProficiencyTestResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("training_questions") val trainingQuestions: List<TrainingQuestion>,
    @SerializedName("timer") val timer: Timer?
) {
    data class TrainingQuestion(
        @SerializedName("id") val id: Long,
        @SerializedName("question_media") val questionMedia: Media,
        @SerializedName("valid_choices") val validChoices: ArrayList<String>,
        @SerializedName("action") val action: Action,
        @SerializedName("subject") val subject: SubjectResponse
    )

    data class Media(@SerializedName("versions") val versions: Versions)

    data class Versions(@SerializedName("original") val original: String)

    /** The tutor's choice so far, null before answering. */
    data class Action(@SerializedName("choice") val choice: String?)
}
