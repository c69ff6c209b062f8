package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.ResendOtpRequest
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.data.remote.model.response.DeviceAccountsResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The welcome screen's requests: the country of the user's network, the accounts already used on
 * this device, and the sign-in code for the one-tap login of such an account.
 */
class SplashViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    /** The number a code was sent to and the id the backend gave it. */
    data class SentPhone(val number: String, val id: Int)

    data class PhoneResult(val response: SentPhone?, val countryId: Int, val countryCode: Int)

    val geoIPLiveData: MutableLiveData<ViewState<CountryResponse>> = MutableLiveData()
    val deviceAccounts: MutableLiveData<ViewState<List<DeviceAccountsResponse>>> = MutableLiveData()
    val phoneLiveData: MutableLiveData<ViewState<PhoneResult>> = MutableLiveData()

    fun fetchGeoIP() {
        disposable += repository.getGeoIP()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { geoIPLiveData.value = ViewState(it.status, it.error, it.data) }
    }

    /** [isAdId]: the id is the advertising id; otherwise it is this install's own id. */
    fun getDeviceAccounts(isAdId: Boolean, id: String) {
        disposable += repository.getDeviceAccounts(isAdId, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { deviceAccounts.value = ViewState(it.status, it.error, it.data) }
    }

    fun sendPhone(phone: String, countryId: Int, countryCode: Int) {
        phoneLiveData.value = ViewState(Status.LOADING)
        disposable += repository.sendPhoneCode(ResendOtpRequest(phone, countryCode))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                // The account's number has its country code in front; the code screen shows it after the code.
                val sent = resource.data?.let { SentPhone(phone.removePrefix(countryCode.toString()), it.phoneNumberId) }
                phoneLiveData.value = ViewState(resource.status, resource.error, PhoneResult(sent, countryId, countryCode))
            }
    }
}
