/*
 * Gson-mapped id and title pair; Serializable lets it travel as a Java serialized object.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReasonCategoryData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
) : Serializable {
}
