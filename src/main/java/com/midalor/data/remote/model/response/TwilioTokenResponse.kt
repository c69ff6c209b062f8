/*
 * Gson fills a Serializable token response of jwt, ttl and identity, each of them nullable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TwilioTokenResponse(
    @SerializedName("jwt")
    val jwt: String?,
    @SerializedName("ttl")
    val ttl:Long?,
    @SerializedName("identity")
    val identity: String?
) : Serializable {

}
