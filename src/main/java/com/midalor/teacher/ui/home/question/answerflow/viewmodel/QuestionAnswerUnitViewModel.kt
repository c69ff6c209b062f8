/*
 * Drives a two-step picker, first a unit and then a subject, for one course, using curriculum
 * entries cached in SessionManager. isUnitVisible must run first: it filters the cached curriculum
 * by course and builds the distinct unit list that fetchLocalUnits publishes. The subject fetchers
 * narrow those entries to the selected unit, or use all of them when none is selected, and then
 * publish the distinct subjects. Each selection is stored inside its LiveData's ViewState, so the
 * setters copy the current state instead of replacing it. When nothing is cached, getCurriculum
 * loads the curriculum and saves it to the session without publishing anything.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import androidx.lifecycle.MutableLiveData

import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.CurriculumResponse
import com.midalor.data.remote.model.response.SubjectResponse
import com.midalor.data.remote.model.response.UnitResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager

import io.reactivex.android.schedulers.AndroidSchedulers

class QuestionAnswerUnitViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    var unitList: ArrayList<UnitResponse> = arrayListOf()

    var subjectList: ArrayList<SubjectResponse> = arrayListOf()

    var unitLiveData: MutableLiveData<ViewState<UnitData>> = MutableLiveData()

    var subjectLiveData: MutableLiveData<ViewState<SubjectData>> = MutableLiveData()

    var selectedState: State = State.Subject

    var curriculumResponse: List<CurriculumResponse> = arrayListOf()

    /**
     * Creates new LiveData objects instead of clearing their values, so observers of the old
     * instances get no further updates and must observe again.
     */
    fun clearData() {
        subjectList = arrayListOf()
        unitList = arrayListOf()
        unitLiveData = MutableLiveData()
        subjectLiveData = MutableLiveData()
    }



    // Keeps the curriculum entries of the course; the unit step is shown only when they span more than one unit.
    fun isUnitVisible(courseId : Int): Boolean {
        this.curriculumResponse = SessionManager.curriculum.filter { it.course?.id !=null && it.course?.id == courseId }


        // Units are deduplicated by id, so entries for units 3, 3 and 5 give two units and the
        // unit step is shown; entries with a null unit collapse into a single element.
        this.unitList = curriculumResponse.map {
            it.unit
        }.distinctBy { it?.id } as ArrayList<UnitResponse>
        return unitList.size > 1
    }

    fun fetchLocalSubjects() {
        val selectedUnitList = if (unitLiveData.value?.data?.selectedUnit != null) curriculumResponse.filter { it.unit?.id == unitLiveData.value?.data?.selectedUnit?.id } else curriculumResponse
        if (selectedUnitList.isNotEmpty()) {
            this.subjectList = selectedUnitList.map {
                it.subject
            }.distinctBy { it?.id } as ArrayList<SubjectResponse>
            // Keeps any subject already selected in the current state, even if the new list no
            // longer contains it.
            subjectLiveData.value = ViewState(Status.SUCCESS, data = SubjectData(subjectList, subjectLiveData.value?.data?.selectedSubject))
        }
    }

    fun fetchLocalSubjectsSelectedWhenOneItem() {
        val selectedUnitList = if (unitLiveData.value?.data?.selectedUnit != null) curriculumResponse.filter { it.unit?.id == unitLiveData.value?.data?.selectedUnit?.id } else curriculumResponse
        if (selectedUnitList.isNotEmpty()) {
            this.subjectList = selectedUnitList.map {
                it.subject
            }.distinctBy { it?.id } as ArrayList<SubjectResponse>
            // Publishes only when exactly one subject exists and preselects it; otherwise
            // subjectLiveData keeps its previous value.
            if (subjectList.isNotEmpty() && subjectList.size == 1) {
                subjectLiveData.value = ViewState(Status.SUCCESS, data = SubjectData(subjectList, selectedSubject = subjectList.first()))
            }
        }
    }

    fun fetchLocalUnits() {
        if (curriculumResponse.isNotEmpty()) {
            unitLiveData.value = ViewState(Status.SUCCESS, data = UnitData(unitList, unitLiveData.value?.data?.selectedUnit))
        } else {
            // The fetched curriculum is only persisted, so callers must run isUnitVisible and
            // fetchLocalUnits again to show it.
            getCurriculum()
        }
    }

    fun setSelectedSubject(subject: SubjectResponse?) {
        subjectLiveData.value?.let {
            // Does nothing until subjects have been published, because there is no state to copy.
            subjectLiveData.value = ViewState(it.status, it.error, subjectLiveData.value?.data?.copy(selectedSubject = subject))
        }
    }

    fun setSelectedUnit(unit: UnitResponse?) {
        // The new LiveData drops the old subject list and selection, so subjects must be fetched
        // again for the new unit and observers must reattach.
        subjectLiveData = MutableLiveData()
        unitLiveData.value?.let {
            unitLiveData.value = ViewState(it.status, it.error, unitLiveData.value?.data?.copy(selectedUnit = unit))
        }
    }

    fun getCurriculum() {
        disposable += repository.getCurriculum()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onCurriculumResultReady(it)
                }
    }

    private fun onCurriculumResultReady(resource: Resource<List<CurriculumResponse>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // LOADING and ERROR results are ignored, so a failed load leaves the session
                // curriculum unchanged and shows no error.
                resource.data?.let { SessionManager.persistCurriculum(it) }
            }
            Status.LOADING -> {}
            Status.ERROR -> {}
        }
    }

}
