/*
 * Navigation destination for an existing conversation. It takes the conversation id from the back
 * stack entry's arguments and shows the conversation screen at full size.
 */
package io.intercom.android.sdk.m5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreen

internal object IntercomRootConversationRoute {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Throws if the entry has no arguments or no conversationId string.
        val conversationId = it.arguments?.getString("conversationId")!!
        // Wrapped in remember so recomposition keeps the same view model.
        val viewModel: ConversationViewModel = remember { ConversationViewModel(conversationId) }
        ConversationScreen(viewModel, modifier = Modifier.fillMaxSize())
    }
}
