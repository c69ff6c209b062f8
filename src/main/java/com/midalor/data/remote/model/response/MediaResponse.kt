package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An uploaded image: its [url] and the sizes it is served in. */
data class MediaResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("versions") val versions: MediaVersions? = null
) : Serializable {
    val mediaVersions: MediaVersions? get() = versions

    data class MediaVersions(
        @SerializedName("original") val original: String?,
        @SerializedName("small") val small: String?
    ) : Serializable
}
