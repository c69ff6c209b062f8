/*
 * A unit's id and optional name, Serializable like SubjectResponse.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnitResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
) : Serializable
