package com.midalor.data.remote.model

import com.google.gson.annotations.SerializedName

/** A page of results: [next] is the URL of the following page, null on the last one. */
data class BaseResponse<T>(
    @SerializedName("results") var result: T,
    @SerializedName("next") val next: String?,
    @SerializedName("count") val count: Int?
)
