/*
 * Groups a name, a type and an open InputStream for one media item.
 */
package com.midalor.ui.fragment.twilio.models

import java.io.InputStream

data class Media(
    val name: String, val type: String,
    val stream: InputStream
)
