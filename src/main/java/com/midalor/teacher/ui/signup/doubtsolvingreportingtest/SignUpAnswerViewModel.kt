/*
 * Collects a tutor's answer one field at a time into a single mutable ItemsState held by
 * sendButtonStateLiveData, then sends it. Each select or complete method changes a field on that
 * same instance and writes it back, so observers are notified and can read isEnable. sendAnswer
 * reads the four stored fields, sends them with the test and question ids through the repository,
 * and delivers the result on the main thread to answerResultLiveData. The subscription is added to
 * the inherited disposable.
 */
package com.midalor.teacher.ui.signup.doubtsolvingreportingtest

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.AnswerWithMediaRequest
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.safeGet
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class SignUpAnswerViewModel(val repository: KunduzRepository) : RxAwareViewModel() {

    /**
     * postValue delivers the initial ItemsState later on the main thread, so value is still null
     * until then, and updates made before it lands write null back.
     */
    val sendButtonStateLiveData = MutableLiveData<ItemsState>().apply { postValue(ItemsState()) }

    val answerResultLiveData = MutableLiveData<ViewState<Any>>()

    /**
     * Reads whatever fields are set at call time; nothing here checks isEnable first.
     */
    fun sendAnswer(testId: Int, questionId: Int) {
        repository.answerWithMedia(
                questionId,
                AnswerWithMediaRequest(
                    testId = testId,
                    mediaUrl = sendButtonStateLiveData.value?.media.safeGet(),
                    courseId = sendButtonStateLiveData.value?.subject.safeGet(),
                    difficulty = sendButtonStateLiveData.value?.difficulty.safeGet(),
                    answerChoice = sendButtonStateLiveData.value?.choice.safeGet()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAnswerResultReady(it) }
            .also { disposable.add(it) }
    }

    fun completeUpload(media: String?) {
        // The instance is changed in place and then reassigned, because reassigning is what makes
        // LiveData notify its observers.
        sendButtonStateLiveData.value = sendButtonStateLiveData.value?.apply {
            this.media = media
        }
    }

    fun selectedLevel(difficulty: Int) {
        sendButtonStateLiveData.value = sendButtonStateLiveData.value?.apply {
            this.difficulty = difficulty
        }
    }

    fun selectChoice(choice: String) {
        sendButtonStateLiveData.value = sendButtonStateLiveData.value?.apply {
            this.choice = choice
        }
    }

    fun selectSubject(subjectId: Int) {
        sendButtonStateLiveData.value = sendButtonStateLiveData.value?.apply {
            this.subject = subjectId
        }
    }

    private fun onAnswerResultReady(response: Resource<Any>) {
        // Copies status, error and data unchanged into a ViewState.
        answerResultLiveData.value = ViewState(response.status, response.error, response.data)
    }

    data class ItemsState(
        var media: String? = null,
        var difficulty: Int? = null,
        var choice: String? = null,
        var subject: Int? = null
    ) {
        /**
         * True only when all four fields are set; for example, with media and choice set but
         * difficulty null, it is false.
         */
        val isEnable: Boolean
            get() = media != null
                    && choice != null
                    && difficulty != null
                    && subject != null
    }

    /**
     * Implements Serializable, so it can be placed in Serializable-based containers such as a
     * Bundle.
     */
    data class Config(
        val imagePath: String,
        val testId: Int
    ) : Serializable
}
