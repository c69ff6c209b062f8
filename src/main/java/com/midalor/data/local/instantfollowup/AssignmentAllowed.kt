/*
 * A Serializable flag telling whether assignment is allowed, plus a teacher id; Gson leaves either
 * null when absent.
 */
package com.midalor.data.local.instantfollowup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssignmentAllowed(
    @SerializedName("is_allowed")
    var isAllowed : Boolean?,
    @SerializedName("teacher_id")
    var teacherId : Int?
): Serializable
