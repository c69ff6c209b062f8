/*
 * A Serializable course and task id pair, read from the course_id and task_id keys; both stay null
 * when absent.
 */
package com.midalor.data.local.instantfollowup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FollowupTask(
    @SerializedName("course_id")
    var courseId : Int?,
    @SerializedName("task_id")
    var taskId : Int?
): Serializable
