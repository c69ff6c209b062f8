/*
 * Loads the teacher's asked-question history from the repository one page at a time and publishes
 * each result to historyLiveData as a ViewState that wraps a NextContent. fetchHistory starts
 * again from page 1 and flags its result as a reset, while loadNextPage follows the stored next
 * link. Both deliver their resource on the main thread to onHistoryReady, which is the only writer
 * of the shared next cursor. Each subscription is added to the disposable inherited from
 * RxAwareViewModel.
 */
package com.midalor.teacher.ui.home.inbox

import androidx.lifecycle.MutableLiveData
import com.midalor.common.NextContent
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.BaseResponse
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers

class InboxViewModel(
    private val repository: KunduzRepository
) : RxAwareViewModel() {

    val historyLiveData: MutableLiveData<ViewState<NextContent<AskedQuestionResponse>>> by lazy {
        MutableLiveData<ViewState<NextContent<AskedQuestionResponse>>>()
    }

    /**
     * A null value means no further page is known, so loadNextPage must only be called while
     * hasNextPage is true, because next!! throws on null.
     */
    private var next: String? = null

    val hasNextPage: Boolean
        get() = next != null

    fun fetchHistory(isInboxV2: Boolean) {
        // Passes isReset as true so that consumers replace their list rather than append to it;
        // the second argument is 6 for the V2 inbox and null otherwise.
        repository.fetchQuestionHistory(1, if (isInboxV2) 6 else null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource -> onHistoryReady(resource, true) }
            .also { disposable += it }
    }

    fun loadNextPage() {
        repository.fetchQuestionHistory(next!!).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onHistoryReady(it)
            }
            .also { disposable += it }
    }

    // Remembers the next page link on success and publishes the loaded page
    private fun onHistoryReady(
        resource: Resource<BaseResponse<List<AskedQuestionResponse>>>,
        isReset: Boolean = false
    ) {
        if (resource.status == Status.SUCCESS) {
            // On failure next is left as it was, so the same page can be requested again; a
            // successful last page sets it to null and ends paging.
            next = resource.data?.next
        }
        historyLiveData.value = ViewState(
            resource.status,
            resource.error,
            NextContent(next, resource.data?.result, isReset)
        )
    }
}
