/*
 * Builds a teacher-account creation request from the entered email and the course-selection model,
 * sends it through the repository, and publishes each result to emailLiveData on the main thread.
 * transferAllowed must be set before finishSignUp runs, because its current value is copied into
 * the request when the request is built.
 */
package com.midalor.teacher.ui.signup.create

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.CreateTeacherAccountRequest
import com.midalor.data.remote.model.response.RegistrationResponse
import com.midalor.data.remote.repository.KunduzRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class EmailViewModel(
    private val repository: KunduzRepository
) : RxAwareViewModel() {

    val emailLiveData = MutableLiveData<ViewState<RegistrationResponse>>()

    /**
     * This is read only when finishSignUp builds the request.
     */
    var transferAllowed : Boolean = false

    fun finishSignUp(email: String, model: SelectCourseViewModel.SignUpSelectCourseModel) {
        val input = CreateTeacherAccountRequest(
            phoneNumberId = model.signUpEvent.confirmationEvent?.phoneNumberId ?: -1,
            firstName = model.signUpEvent.firstName,
            lastName = model.signUpEvent.lastName,
            email = email,
            courseIds = model.courses,
            transferAllowed
        )
        repository.createTeacherAccount(input)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCreateAccountResultReady(it) }
    }

    /**
     * Status, error and data are copied unchanged from the Resource into the ViewState that
     * observers receive.
     */
    private fun onCreateAccountResultReady(result: Resource<RegistrationResponse>) {
        emailLiveData.value = ViewState(result.status, result.error, result.data)
    }
}
