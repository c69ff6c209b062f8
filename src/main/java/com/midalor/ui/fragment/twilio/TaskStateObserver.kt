/*
 * Observes task loading states for MessageFragment. On SUCCESS with data, it hides the loading
 * spinner, stores the task's id in taskTeacherId and rebuilds the feedback footer from the channel
 * attributes. It ignores all other statuses.
 */
package com.midalor.ui.fragment.twilio

import android.view.View
import android.widget.ProgressBar
import com.midalor.R
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TaskResponse
import com.midalor.ui.component.chat.MessageDetailFooterView

internal class TaskStateObserver(private val fragment: MessageFragment) : (ViewState<TaskResponse>) -> Unit {

    override fun invoke(viewState: ViewState<TaskResponse>) {
        when (viewState.status) {
            Status.SUCCESS -> {
                // A SUCCESS state without data returns early and leaves the spinner as it was.
                val response = viewState.data ?: return
                fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
                    .visibility = View.GONE
                // This is set before generateFooter, which receives it back as taskId.
                fragment.taskTeacherId = response.id
                val footerView =
                    fragment.requireView().findViewById<MessageDetailFooterView>(R.id.feedbackFooter)
                        ?: return
                footerView.generateFooter(
                    attributes = fragment.channelAttributes,
                    upsellAction = { fragment.showQuestionExpireDialog() },
                    followUpCallback = fragment.followUpCallback,
                    taskId = fragment.taskTeacherId
                )
            }
            else -> {
            }
        }
    }
}
