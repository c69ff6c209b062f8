package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.repository.KunduzRepository

/**
 * The question-detail model of the answer screens. Its members (question detail, reject, approve,
 * timeout, chat messages) are still to come with those screens.
 */
class QuestionDetailViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    /** Result of a follow-up message sent on the task; the task screen leaves once it succeeded. */
    val conversationResponseLiveData = MutableLiveData<ViewState<Any>>()
}
