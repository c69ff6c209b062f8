/*
 * Four resident states. The constants are lowercase, so Enum.valueOf matches only lowercase names.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

enum class TeacherResidentStatus { active, paused, inactive, unknown }
