/*
 * Immutable row model; id identifies rows, while equality covers all four fields.
 */
package com.midalor.ui.component

data class MultiSelectableRecyclerItem<D>(val id: Any, val title: String, val subtitle: String? = null, val data: D? = null)
