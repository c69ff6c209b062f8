package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Data
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.local.earn.RewardedCount
import com.midalor.data.local.inbox.TutorInboxDao
import com.midalor.data.remote.model.request.TutorResidentStatus
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.deeplink.PushDeepLinkData
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager
import com.midalor.teacher.ui.bank.TeacherBankInfoBannerMapper
import com.google.gson.annotations.SerializedName
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The tutor's inbox, shared by the activity and the home screens: the bank-info banner, the
 * profile-loaded signal, deep links waiting for the inbox, and the inbox socket.
 */
class TutorInboxViewModel(
    private val repository: KunduzRepository,
    private val socket: KunduzSocket,
    private val inboxDao: TutorInboxDao
) : RxAwareViewModel() {

    data class BannerItem(
        val totalStepCount: Int,
        val completedStepCount: Int,
        val isCompleted: Boolean
    )

    /** The tutor's earnings of the current period, shown on the home header. */
    data class TeacherEarning(@SerializedName("earning") val earning: Double?)

    /** True once the tutor's profile has been loaded (and persisted) by the activity. */
    val teacherUserInfo: MutableLiveData<Boolean> = MutableLiveData()

    /** A deep link that waits until the inbox is shown. */
    val pushDeepLinkData: MutableLiveData<PushDeepLinkData> = MutableLiveData()

    val teacherBankAccountBannerLiveData: MutableLiveData<Data<ViewState<BannerItem>>> = MutableLiveData()

    /** Unread chat messages, for the inbox tab badge. */
    val unreadMessageCountLiveData: MutableLiveData<Data<Int>> = MutableLiveData()

    /** Earnings and the reached reward level, for the home header and the earn tab badge. */
    val earningTeacherLiveData: MutableLiveData<TeacherEarning> = MutableLiveData()
    val rewardedCountTeacherLiveData: MutableLiveData<RewardedCount> = MutableLiveData()

    /** True when the last task search found nothing. */
    val notAssignedQuestion: MutableLiveData<Boolean> = MutableLiveData()

    /** A task handed to a resident tutor, to be opened by the screen that shows it. */
    val assignQuestionLiveData: MutableLiveData<NewTaskResponse?> = MutableLiveData()

    /** True once the resident follow-up page was opened from home. */
    val residentTutorChatPage: MutableLiveData<Boolean> = MutableLiveData()

    /** The resident status after a change; null once the screen handled it. */
    val statusLiveData: MutableLiveData<ViewState<TeacherResidentInfo>?> = MutableLiveData()

    /** While a task's answer page is open, newly assigned tasks are not opened over it. */
    var answersPageOpen: Boolean = false
        @JvmName("updateAnswersPageOpen") set

    fun setAnswersPageOpen(open: Boolean) {
        answersPageOpen = open
    }

    /** Changes the resident tutor's status: start, resume, pause or stop. */
    fun tutorStuatusUpdate(status: String) {
        statusLiveData.value = ViewState(Status.LOADING)
        disposable += repository.setResidentStatus(TutorResidentStatus(status))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { statusLiveData.value = ViewState(it.status, it.error, it.data) }
    }

    /** The notification-permission prompt is offered once. */
    var isShowNotification: Boolean = false

    private var inboxSocket: SafeSocket? = null

    /** The banner counts the payout steps done, from a fresh profile. */
    fun fetchBannerData() {
        val mapper = TeacherBankInfoBannerMapper()
        disposable += repository.fetchTeacher()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                resource.data?.let { SessionManager.persistTutor(teacher = it) }
                val banner = mapper.mapFrom(resource.data)
                teacherBankAccountBannerLiveData.value = Data(
                    ViewState(
                        resource.status,
                        resource.error,
                        BannerItem(banner.totalStepCount, banner.completedStepCount, banner.isCompleted)
                    )
                )
            }
    }

    /** Opens the tutor's inbox socket once; the list itself is kept in Room by the inbox screen. */
    fun connectSocket() {
        if (inboxSocket != null) return
        inboxSocket = socket.getTutorInboxSocket()?.also { it.safeConnect() }
    }

    fun disconnectSocket() {
        inboxSocket?.safeDisconnect()
        inboxSocket = null
    }

    override fun onCleared() {
        disconnectSocket()
        super.onCleared()
    }
}
