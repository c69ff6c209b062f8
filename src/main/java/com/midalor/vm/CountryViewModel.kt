/*
 * Loads the served countries into countries: fetchCountries first posts LOADING, then copies each
 * repository result's status, error and data onto the main thread, while selectedCountry is only
 * kept here, not checked against the list.
 */
package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The countries the app serves, and the one the user chose on the splash or country screen.
 */
class CountryViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    val countries: MutableLiveData<ViewState<List<CountryResponse>>> = MutableLiveData()

    /**
     * Null until a screen sets it.
     */
    var selectedCountry: CountryResponse? = null

    fun fetchCountries() {
        // Set before subscribing, so observers show loading at once; any earlier state is
        // replaced.
        countries.value = ViewState(Status.LOADING)
        disposable += repository.getCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { countries.value = ViewState(it.status, it.error, it.data) }
    }
}
