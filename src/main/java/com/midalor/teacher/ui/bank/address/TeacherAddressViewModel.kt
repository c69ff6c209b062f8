/*
 * Sends a teacher's address to the repository and publishes each result as a ViewState on
 * addressLiveData for the UI to observe. The subscription is kept in the inherited disposable
 * container.
 */
package com.midalor.teacher.ui.bank.address

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.TeacherAddressRequest
import com.midalor.data.remote.repository.KunduzRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class TeacherAddressViewModel(val repository: KunduzRepository) : RxAwareViewModel() {

    val addressLiveData = MutableLiveData<ViewState<Any>>()

    fun sendAddress(teacherId: Int, address: String) {
        val disposable = repository.addAddress(teacherId, TeacherAddressRequest(address))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Status, error and data are copied from each emission. Setting value here is
                // allowed because observeOn has moved delivery to the main thread, which
                // LiveData's setter requires.
                addressLiveData.value = ViewState(
                    status = it.status,
                    error = it.error,
                    data = it.data
                )
            }

        this.disposable.add(disposable)
    }
}
