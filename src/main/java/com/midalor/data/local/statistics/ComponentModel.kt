package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One cell of the statistics screen. type names the figure (a KeyValue key, or "chart");
 * parentType, when set, is the type of the cell that opens it on the detail screen.
 */
data class ComponentModel(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("parent_type")
    var parentType: String? = null
) : Serializable
