/*
 * Sends the email verification request and republishes each result as a ViewState on
 * emailLiveData, which the fragment observes. Results are delivered on the main thread, as setting
 * LiveData.value needs. The subscription is held in disposable from RxAwareViewModel.
 */
package com.midalor.teacher.ui.home.profile

import androidx.lifecycle.MutableLiveData

import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.UpdateEmailRequest
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.data.remote.repository.KunduzRepository

import io.reactivex.android.schedulers.AndroidSchedulers

class ChangeEmailViewModel(private val repository: KunduzRepository) :
        RxAwareViewModel() {

    val emailLiveData = MutableLiveData<ViewState<TeacherResponse>>()

    fun sendEmailVerification(teacherId: Int, email: String) {
        disposable.add(repository.teacherEmailVerification(teacherId, UpdateEmailRequest(email, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResultReady))
    }

    private fun onResultReady(resource: Resource<TeacherResponse>) {
        // Copies status, error and data one by one from the Resource into a new ViewState.
        emailLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }
}
