package com.midalor.vm

import com.midalor.common.RxAwareViewModel
import com.midalor.data.remote.repository.KunduzRepository

/**
 * The question-detail model of the answer screens. Its members (question detail, reject, approve,
 * timeout, chat messages) are still to come with those screens.
 */
class QuestionDetailViewModel(private val repository: KunduzRepository) : RxAwareViewModel()
