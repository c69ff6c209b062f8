/*
 * Preview that wraps the message composer preview in a Material Surface, which supplies its
 * background and content colors.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@IntercomPreviews
@Composable
internal fun MessageComposerSurfacePreview() {
    Surface(modifier = Modifier) {
        MessageComposerPreview()
    }
}
