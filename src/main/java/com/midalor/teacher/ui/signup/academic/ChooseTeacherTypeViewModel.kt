/*
 * Fetches the list of teacher proficiency types from the repository and republishes each result as
 * a ViewState in proficiencyTypeLiveData for the UI to observe. A fetch starts only when
 * getTeacherProficiencyTypes is called, and its subscription is added to the inherited disposable
 * so it is tied to the view model.
 */
package com.midalor.teacher.ui.signup.academic

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TeacherProficiencyType
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class ChooseTeacherTypeViewModel(val repository: KunduzRepository) : RxAwareViewModel() {

    val ctaButtonStateLiveData = MutableLiveData<Boolean>()
    val proficiencyTypeLiveData = MutableLiveData<ViewState<List<TeacherProficiencyType>>>()

    fun getTeacherProficiencyTypes() {
        disposable += repository.getTeacherProficiencyTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTeacherProficiencyResponseReady)
    }

    private fun onTeacherProficiencyResponseReady(resource: Resource<List<TeacherProficiencyType>>) {
        // Every emitted Resource, whatever its status, is copied field by field into a ViewState.
        proficiencyTypeLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }

    data class Config(
        val teacherId: Int
    ) : Serializable
}
