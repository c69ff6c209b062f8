/*
 * Handles taps on feedback items under a message. The outcome depends on the chat flag and on
 * whether the item has a next chat status. In one case it hides the footer, shows the progress bar
 * and sends the item's id to questionViewModel. In the other it opens ReportDialog with the item's
 * sub options sorted by id and sends the chosen sub option's id instead. Every call reads the
 * fragment's view, channelAttributes and questionViewModel.
 */
package com.midalor.ui.fragment.twilio

import android.view.View
import android.widget.ProgressBar
import com.midalor.R
import com.midalor.data.remote.model.response.FeedbackItemResponse
import com.midalor.ext.isNotNull
import com.midalor.ui.component.chat.MessageDetailFooterView
import com.midalor.ui.component.chat.ReportDialog

// Chat feedback is sent for the chat id, other feedback for the answer id; items without
// a next chat status open the report dialog to pick a sub option first.
internal class ClickFeedbackCallback(private val fragment: MessageFragment) : (FeedbackItemResponse, Boolean) -> Unit {

    override fun invoke(clickedItem: FeedbackItemResponse, isChatFeedback: Boolean) {
        if (isChatFeedback) {
            if (clickedItem.nextChatStatus.isNotNull()) {
                // If channelAttributes or its chatId is null, the method returns here, before any
                // view changes.
                val chatId = fragment.channelAttributes?.chatId?.toInt() ?: return
                // On the direct path the footer becomes INVISIBLE and keeps its layout space,
                // while the dialog callbacks use GONE.
                fragment.requireView().findViewById<MessageDetailFooterView>(R.id.feedbackFooter)
                    .visibility = View.INVISIBLE
                fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
                    .visibility = View.VISIBLE
                fragment.questionViewModel.setChatFeedback(chatId, clickedItem.id)
            } else {
                ReportDialog.show(fragment.requireFragmentManager(),
                    clickedItem.option ?: "", clickedItem.subOptions.sortedBy { it.id }) {
                        // This is the callback given to ReportDialog.show. `it` is the sub option
                        // the dialog passes back, and its id is sent rather than clickedItem.id.
                        fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
                            .visibility = View.VISIBLE
                        fragment.requireView().findViewById<MessageDetailFooterView>(R.id.feedbackFooter)
                            .visibility = View.GONE

                        // return@show leaves only this lambda, not invoke.
                        val chatId = fragment.channelAttributes?.chatId?.toInt() ?: return@show
                        fragment.questionViewModel.setChatFeedback(chatId, it.id)
                    }
            }
        } else {
            if (clickedItem.nextChatStatus.isNotNull()) {
                fragment.requireView().findViewById<MessageDetailFooterView>(R.id.feedbackFooter)
                    .visibility = View.INVISIBLE
                fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
                    .visibility = View.VISIBLE
                val answerId = fragment.channelAttributes?.answerId?.toInt()
                    ?: return
                fragment.questionViewModel.setFeedback(answerId, clickedItem.id)
            } else {
                ReportDialog.show(fragment.requireFragmentManager(),
                    clickedItem.option ?: "", clickedItem.subOptions.sortedBy { it.id }) {
                        fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
                            .visibility = View.VISIBLE
                        fragment.requireView().findViewById<MessageDetailFooterView>(R.id.feedbackFooter)
                            .visibility = View.GONE
                        val answerId = fragment.channelAttributes?.answerId?.toInt()
                            ?: return@show
                        fragment.questionViewModel.setFeedback(answerId, it.id)
                    }
            }
        }
    }
}
