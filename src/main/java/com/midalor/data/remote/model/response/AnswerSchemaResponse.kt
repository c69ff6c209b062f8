/*
 * Gson-mapped, Serializable response model whose six fields are all nullable, so a missing JSON
 * key leaves null rather than failing.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Property names keep the JSON snake_case spelling, so each SerializedName value matches its
 * property name exactly.
 */
data class AnswerSchemaResponse(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("num_choices")
        val num_choices: Int?,
        @SerializedName("correct_choice")
        val correct_choice: String?,
        @SerializedName("difficulty")
        val difficulty: Int?,
        @SerializedName("choice_type")
        val choice_type: String?,
        @SerializedName("valid_choices")
        val valid_choices: List<String>?
) : Serializable
