/*
 * Gson fills icon, id, title and description from same-named JSON keys, while isSelected has no
 * key and defaults to false.
 */
package com.midalor.teacher.ui.home.question.v3.viewmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RejectTypeResponse(
    @SerializedName("icon") val icon: Int? = null,
    @SerializedName("id") var id: Int?,
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    var isSelected: Boolean = false
) : Serializable
