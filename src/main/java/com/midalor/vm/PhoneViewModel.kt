package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Data
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.PhoneCodeRequest
import com.midalor.data.remote.model.request.ResendOtpRequest
import com.midalor.data.remote.model.response.RegistrationResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.ui.fragment.login.PhoneConfirmationEvent
import com.midalor.ui.fragment.login.PhoneFragment
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shared by the phone and code screens: sends the sign-in code to a number and checks the code
 * the tutor typed. It is a single, so each result is a one-shot [Data] and a screen opened again
 * does not act on an old one.
 */
class PhoneViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    /** SUCCESS carries the number the code was sent to, for the code screen. */
    val phoneLiveData: MutableLiveData<Data<ViewState<PhoneConfirmationEvent>>> = MutableLiveData()

    /** SUCCESS carries the token of an existing tutor, or no token for a new number. */
    val confirmationLiveData: MutableLiveData<Data<ViewState<RegistrationResponse>>> = MutableLiveData()

    fun sendPhone(phone: String, countryId: Int, countryCode: Int, state: PhoneFragment.PhoneFragmentState) {
        phoneLiveData.value = Data(ViewState(Status.LOADING))
        disposable += repository.sendPhoneCode(ResendOtpRequest(phone, countryCode))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                val event = resource.data?.let {
                    PhoneConfirmationEvent(phone, it.phoneNumberId, countryId, countryCode, state)
                }
                phoneLiveData.value = Data(ViewState(resource.status, resource.error, event))
            }
    }

    fun confirmCode(event: PhoneConfirmationEvent, code: String) {
        confirmationLiveData.value = Data(ViewState(Status.LOADING))
        disposable += repository.confirmPhoneCode(PhoneCodeRequest(event.phoneNumberId, code))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmationLiveData.value = Data(ViewState(it.status, it.error, it.data)) }
    }
}
