/*
 * The server's time, kept as an unparsed string in time.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class SystemTimeResponse(
    @SerializedName("time") val time: String?
)
