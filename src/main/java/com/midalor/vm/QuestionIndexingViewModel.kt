/*
 * Loads an indexed question from the repository and publishes each result as a ViewState on
 * LiveData. fetchQuestionDetail picks a category from whether a token is stored, then delivers
 * results on the main thread to attachViewStateToLiveData, which copies each Resource's status,
 * error and data.
 */
package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.util.SharedPrefHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class QuestionIndexingViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {
    var questionDetailLiveData = MutableLiveData<ViewState<AskedQuestionResponse>>()

    var questionInfo: QuestionInfo? = null

    data class QuestionInfo(
        val questionId: Int? = null,
        val uuid: String? = null,
        val pId: String? = null,
        val cId: Int? = null
    ) : Serializable

    val isAnonymous: Boolean
        get() {
            val token = SharedPrefHandler.token
            // Both a null and an empty token count as anonymous, so either sends an "anon"
            // request.
            return token.isNullOrEmpty()
        }

    fun fetchQuestionDetail(id: Int) {
        val category = if (isAnonymous) {
            "anon"
        } else {
            // Only a signed-in fetch clears questionInfo; an anonymous fetch keeps it.
            questionInfo = null
            "th"
        }

        disposable += repository.getIndexingQuestion(category, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::attachViewStateToLiveData)

    }

    private fun attachViewStateToLiveData(resource: Resource<AskedQuestionResponse>) {
        // Assigning value directly requires the main thread, which the observeOn above provides.
        questionDetailLiveData.value = ViewState(
            resource.status,
            resource.error,
            resource.data
        )
    }
}
