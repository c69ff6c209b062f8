package com.midalor.ui.component

/**
 * An image to load from imageUrl; loadCallback runs once the load has finished (loaded or failed).
 */
data class NetworkImage(val imageUrl: String, val loadCallback: (() -> Unit)? = null)
