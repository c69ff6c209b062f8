/*
 * Loads the teacher profile and publishes a bank-info banner state for the UI. fetchTeacher
 * subscribes to the repository and delivers results on the main thread. There,
 * onTeacherResultReady stores any returned teacher in SessionManager and then wraps the mapped
 * banner together with the resource's status and error.
 */
package com.midalor.teacher.ui.bank

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.session.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers

class TeacherInfoViewModel(
    val repository: KunduzRepository,
    private val bannerMapper: TeacherBankInfoBannerMapper
) : RxAwareViewModel() {

    data class BannerItem(
        val totalStepCount: Int,
        val completedStepCount: Int,
        val isCompleted: Boolean
    )

    val teacherBankAccountBannerLiveData: MutableLiveData<ViewState<BannerItem>> =
        MutableLiveData()

    fun fetchTeacher() {
        disposable.add(repository.fetchTeacher()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTeacherResultReady))
    }

    private fun onTeacherResultReady(resource: Resource<TeacherResponse>) {
        resource.data?.let { SessionManager.persistTutor(teacher = it) }
        // The mapper runs even when data is null, so loading and error states still carry a banner
        // item with zero completed steps.
        teacherBankAccountBannerLiveData.value = ViewState(
            resource.status,
            resource.error,
            bannerMapper.mapFrom(resource.data)
        )
    }

}
