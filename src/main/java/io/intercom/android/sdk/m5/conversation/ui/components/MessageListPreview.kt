/*
 * Preview that renders the message list with fixed sample rows: a notice about slower replies, a
 * team presence header, a message from an admin and one from a user. The two messages differ only
 * in the admin flag and their blocks, so both sides of the conversation are shown.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable

import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.views.compose.longParagraphBlock
import io.intercom.android.sdk.views.compose.paragraphBlock
import io.intercom.android.sdk.views.holder.TeamPresenceState

@IntercomPreviews
@Composable
private fun MessageListPreview() {
    val avatars: List<Avatar> = listOf(
        Avatar.create("", "A"),
        Avatar.create("", "B"),
        Avatar.create("", "C")
    )
    // The three avatars and the title and subtitle texts feed the presence header row.
    val teamPresenceState: TeamPresenceState = TeamPresenceState(
        avatars = avatars,
        subtitle = "Typically replies in under 1m",
        title = "Send us a message and one of our teammates will be happy to help you"
    )
    // The admin message has two paragraph blocks, one of them long, and the user message has a
    // single short block.
    val partFromAdmin = Part.Builder()
        .withParticipantIsAdmin(true)
        .withBlocks(listOf(paragraphBlock, longParagraphBlock))
        .build()

    val partFromUser = Part.Builder()
        .withParticipantIsAdmin(false)
        .withBlocks(listOf(paragraphBlock))
        .build()

    // Rows appear in list order, and the trailing empty lambda is the last argument.
    MessageList(
        contentRows = listOf(
            ContentRow.TemporaryExpectationRow("Our response times are slower than usual. We\u2019re working hard to get to your message"),
            ContentRow.TeamPresenceRow(teamPresenceState),
            ContentRow.MessageRow(partFromAdmin),
            ContentRow.MessageRow(partFromUser)
        )
    ) { }
}
