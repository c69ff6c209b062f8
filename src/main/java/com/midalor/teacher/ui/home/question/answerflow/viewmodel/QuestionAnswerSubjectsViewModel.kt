/*
 * Loads the curriculum and narrows it to the distinct subjects of one course, publishing them
 * together with the selected subject in a single ViewState. getCurriculum stores courseId before
 * the request, so the result handler filters by it. setSelectedSubject changes the selection only
 * after a state exists.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.CurriculumResponse
import com.midalor.data.remote.model.response.SubjectResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers

class QuestionAnswerSubjectsViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    var courseId: Int? = null
    var subjectList: List<SubjectResponse> = arrayListOf()
    var subjectLiveData = MutableLiveData<ViewState<QuestionSubjectData>>()

    fun clearData() {
        subjectList = arrayListOf()
        // A new LiveData instance, so observers of the old one receive nothing further.
        subjectLiveData = MutableLiveData()
    }

    fun getCurriculum(courseId: Int) {
        this.courseId = courseId
        disposable += repository.getCurriculum()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCurriculumResultReady)
    }

    internal fun onCurriculumResultReady(resource: Resource<List<CurriculumResponse>>) {
        // Non-success results leave the LiveData unchanged.
        if (resource.status == Status.SUCCESS) {
            resource.data?.let {
                // Keeps entries whose course id equals courseId and takes their subjects.
                // distinctBy keeps only the first subject for each id.
                subjectList = it.filter { it.course?.id == courseId }.map { it.subject }.distinctBy { it?.id } as ArrayList<SubjectResponse>
                SessionManager.persistCurriculum(it)
                // The earlier selection is carried into the new state so a reload does not lose
                // it.
                val selected = subjectLiveData.value?.data?.selectedSubject
                subjectLiveData.value = ViewState(resource.status, resource.error, QuestionSubjectData(subjectList, selected))
            }
        }
    }

    fun setSelectedSubject(subject: SubjectResponse?) {
        // Does nothing until a curriculum result has been published.
        subjectLiveData.value?.apply {
            subjectLiveData.value = ViewState(status, error, data?.copy(selectedSubject = subject))
        }
    }
}
