/*
 * Preview that renders the message composer with an empty lambda.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable

@IntercomPreviews
@Composable
internal fun MessageComposerPreview() {
    MessageComposer({ })
}
