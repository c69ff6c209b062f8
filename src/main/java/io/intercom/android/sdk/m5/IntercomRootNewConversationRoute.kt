/*
 * Navigation destination for a new conversation. It shows the full-size conversation screen with a
 * view model given no conversation id and does not read the back stack entry.
 */
package io.intercom.android.sdk.m5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreen

internal object IntercomRootNewConversationRoute {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // remember keeps this view model across recompositions.
        val viewModel: ConversationViewModel = remember { ConversationViewModel(null) }
        ConversationScreen(viewModel, modifier = Modifier.fillMaxSize())
    }
}
