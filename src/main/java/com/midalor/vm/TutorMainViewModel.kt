package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.common.parseRetrofitError
import com.midalor.data.local.TeacherDatabase
import com.midalor.data.remote.model.request.RegisterDeviceRequest
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.ext.systemTimeFromBackend
import com.midalor.session.SessionManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in tutor's profile for the whole app: loads it, keeps the curriculum and the
 * backend clock up to date, registers the push token and clears the local data on logout.
 */
class TutorMainViewModel(
    private val repository: KunduzRepository,
    private val database: TeacherDatabase
) : RxAwareViewModel() {

    val teacherLiveData: MutableLiveData<ViewState<TeacherResponse>> = MutableLiveData()
    val logoutLiveData: MutableLiveData<ViewState<Boolean>> = MutableLiveData()

    /** Set when the account was created in this session, so "sign up completed" is sent once. */
    var isSignup: Boolean = false
        @JvmName("updateSignup") set

    fun setSignup(signup: Boolean) {
        isSignup = signup
    }

    fun fetchTeacher() {
        teacherLiveData.value = ViewState(Status.LOADING)
        disposable += repository.fetchTeacher()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { teacherLiveData.value = ViewState(it.status, it.error, it.data) }
    }

    /** Kept in the session, where the subject and unit pickers read it. */
    fun getCurriculum() {
        disposable += repository.getCurriculum()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                if (resource.status == Status.SUCCESS) resource.data?.let { SessionManager.persistCurriculum(it) }
            }
    }

    /** Failed requests leave the last known backend time in effect. */
    fun getSystemTime() {
        disposable += repository.systemTime
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource -> resource.data?.let { systemTimeFromBackend(it.time) } }
    }

    fun registerDevice(request: RegisterDeviceRequest) {
        // Without a push token there is nothing the backend could send to.
        if (request.firebaseToken.isBlank()) return
        disposable += repository.registerDevice(request).subscribe()
    }

    /** Empties every local table; the session itself is ended by the Logout action. */
    fun logout() {
        disposable += Completable.fromAction { database.clearAllTables() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { logoutLiveData.value = ViewState(Status.SUCCESS, data = true) },
                { logoutLiveData.value = ViewState(Status.ERROR, parseRetrofitError(it), false) }
            )
    }
}
