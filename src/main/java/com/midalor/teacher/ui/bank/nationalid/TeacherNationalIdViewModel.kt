/*
 * Sends a teacher's national ID to the repository and publishes the result on nationalIdLiveData
 * on the main thread. Validation goes to the injected NationalIdConfig, so the same model serves
 * either ID scheme. Each request's subscription is added to the inherited disposable container.
 */
package com.midalor.teacher.ui.bank.nationalid

import androidx.lifecycle.MutableLiveData

import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.TeacherNationalIdRequest
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign

import io.reactivex.android.schedulers.AndroidSchedulers

class TeacherNationalIdViewModel(val repository: KunduzRepository,
                                 val nationalIdConfig: NationalIdConfig)
    : RxAwareViewModel() {

    val nationalIdLiveData: MutableLiveData<ViewState<Any>> = MutableLiveData()

    fun sendNationalId(teacherId: Int, nationalId: String) {
        disposable += repository.addNationalId(teacherId, TeacherNationalIdRequest(nationalId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Copies status, error and data from the repository result into the ViewState
                    // that observers read.
                    nationalIdLiveData.value = ViewState(it.status, it.error, it.data)
                })
    }

    fun isValidNationalId(nationalId: String): Boolean {
        return nationalIdConfig.isValidNationalId(nationalId)
    }

}
