package com.midalor.ui.component

/**
 * A row of SelectableRecyclerAdapter. id identifies the row for selection and diffing; icon is an
 * optional drawable resource shown before the title.
 */
data class SelectableRecyclerItem<T>(
    val id: Any,
    val title: String?,
    val description: String? = null,
    val data: T,
    val icon: Int? = null
)
