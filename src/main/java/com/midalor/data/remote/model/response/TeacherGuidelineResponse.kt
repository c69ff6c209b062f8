/*
 * A guideline document split into pages, and each page into sections of title, icon, text and
 * image. Both lists are nullable, so readers must handle null as well as empty. Each field of a
 * section may be null too.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class TeacherGuidelineResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("pages") val pages: List<Page>?
) {
    data class Page(
        @SerializedName("id") val id: Int,
        @SerializedName("sections") val sections: List<Section>?
    )

    data class Section(
        @SerializedName("title") val title: String?,
        @SerializedName("title_icon") val titleIcon: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("image") val image: String?
    )
}
