/*
 * A bottom-sheet dialog that lists feedback options for a report and passes the chosen one to a
 * caller's listener. show builds it, sets the listener and displays it at once. createView fills a
 * selectable list, and each click records the item and enables the submit button. onSubmitClicked
 * hands the recorded item to the listener, so submitting does something only after a row has been
 * picked.
 */
package com.midalor.ui.component.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midalor.R
import com.midalor.data.remote.model.response.FeedbackItemResponse
import com.midalor.ext.isNotNull
import com.midalor.ui.component.BottomSheetInputDialog
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem

/**
 * The constructor is private so instances come only from show(), which sets
 * onItemSubmittedListener before it can be read. The no-argument one is for the system, which
 * re-creates an open dialog with its activity; that copy has no list or listener and closes.
 */
class ReportDialog private constructor(override val title: String, private val feedbackList: List<FeedbackItemResponse>) :
    BottomSheetInputDialog() {

    constructor() : this("", emptyList())

    private lateinit var onItemSubmittedListener: (item: FeedbackItemResponse) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInitialized tests the lateinit without throwing, which tells a dialog made by show()
        // apart from one the system re-created.
        if (!::onItemSubmittedListener.isInitialized) dismiss()
    }

    private var selectedFeedbackItem: FeedbackItemResponse? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.layout_sub_feedback_list, container, false)
        // Submit stays disabled until a row is clicked, so an empty list leaves it disabled.
        setButtonEnabledState(false)
        view.findViewById<RecyclerView>(R.id.recyclerFeedbackItems)
            .apply {
                val selectRecyclerAdapter = SelectableRecyclerAdapter<FeedbackItemResponse>()
                selectRecyclerAdapter.resetItems(feedbackList.map {
                    // A missing option becomes an empty title, and the full response travels as
                    // data so the click hands it back unchanged.
                    SelectableRecyclerItem(
                        id = it.id,
                        title = it.option ?: "",
                        description = it.description,
                        data = it
                    )
                })
                selectRecyclerAdapter.setOnItemClickListener {
                    selectedFeedbackItem = it.data
                    selectRecyclerAdapter.selectItem(it)
                    setButtonEnabledState(true)
                }
                adapter = selectRecyclerAdapter
                layoutManager = LinearLayoutManager(context)
            }

        return view
    }

    override fun onSubmitClicked(): Boolean {
        return if (selectedFeedbackItem.isNotNull()) {
            onItemSubmittedListener.invoke(selectedFeedbackItem!!)
            true
        } else {
            // With no selection it returns false and disables the button again.
            setButtonEnabledState(false)
            false
        }
    }

    companion object {
        fun show(
            manager: FragmentManager,
            title: String,
            feedbackList: List<FeedbackItemResponse>,
            onItemSubmittedListener: (item: FeedbackItemResponse) -> Unit
        ) {
            ReportDialog(title, feedbackList).apply {
                this.onItemSubmittedListener = onItemSubmittedListener
            }
                .apply {
                    // showNow commits the fragment at once under the tag SubFeedbackDialog, after
                    // the listener has been set, so onCreate finds it initialized.
                    showNow(manager, "SubFeedbackDialog")
                }
        }
    }
}
