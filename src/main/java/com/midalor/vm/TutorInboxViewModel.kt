package com.midalor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.midalor.common.Data
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.local.earn.RewardedCount
import com.midalor.data.local.inbox.TutorInboxDao
import com.midalor.data.local.inbox.TutorInboxEntity
import com.midalor.data.remote.model.request.TutorResidentStatus
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.BaseEmit
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.data.socket.response
import com.midalor.deeplink.PushDeepLinkData
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager
import com.midalor.teacher.ui.bank.TeacherBankInfoBannerMapper
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.socket.emitter.Emitter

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
        @JvmName("teacherUserInfoData") get

    /** A deep link that waits until the inbox is shown. */
    val pushDeepLinkData: MutableLiveData<PushDeepLinkData> = MutableLiveData()
        @JvmName("pushDeepLinkLiveData") get

    /** The banner of the last profile read; null when the profile could not be read. */
    val teacherBankAccountBannerLiveData: MutableLiveData<Data<BannerItem?>> = MutableLiveData()
        @JvmName("bankAccountBanner") get

    /** Unread chat messages, for the inbox tab badge. */
    val unreadMessageCountLiveData: MutableLiveData<Data<Int>> = MutableLiveData()

    /** Earnings and the reached reward level, for the home header and the earn tab badge. */
    val earningTeacherLiveData: MutableLiveData<TeacherEarning> = MutableLiveData()
    val rewardedCountTeacherLiveData: MutableLiveData<RewardedCount> = MutableLiveData()

    /** True when the last task search found nothing. */
    val notAssignedQuestion: MutableLiveData<Boolean> = MutableLiveData()
        @JvmName("notAssignedQuestionData") get

    /** A task handed to a resident tutor, to be opened by the screen that shows it. */
    val assignQuestionLiveData: MutableLiveData<NewTaskResponse?> = MutableLiveData()
        @JvmName("assignQuestionData") get

    /** True once the resident follow-up page was opened from home. */
    val residentTutorChatPage: MutableLiveData<Boolean> = MutableLiveData()
        @JvmName("residentTutorChatPageData") get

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
                if (resource.status == Status.LOADING) return@subscribe
                val banner = resource.data?.let { mapper.mapFrom(it) }
                teacherBankAccountBannerLiveData.value = Data(
                    banner?.let { BannerItem(it.totalStepCount, it.completedStepCount, it.isCompleted) }
                )
            }
    }

    /**
     * The inbox filters. [statuses] are the inbox items' status values a filter keeps; ALL keeps
     * every item. Residents get ALL, LIKE and DISLIKE, the other tutors ALL, PENDING and FOLLOWUP.
     */
    enum class Filter(val statuses: List<String>?) {
        ALL(null),
        PENDING(listOf("pending_rating")),
        FOLLOWUP(listOf("in_follow_up")),
        LIKE(listOf("liked")),
        DISLIKE(listOf("disliked"));

        /** The SQL arguments of the filtered inbox queries of TutorInboxDao. */
        val keepsAll: Boolean get() = statuses == null
        val statusArgs: List<String> get() = statuses.orEmpty()
    }

    /** Data holders read by the Java-style getters of the screens. */
    fun getTeacherUserInfo() = teacherUserInfo
    fun getPushDeepLinkData() = pushDeepLinkData
    fun getNotAssignedQuestion() = notAssignedQuestion
    fun getAssignQuestionLiveData() = assignQuestionLiveData
    fun getResidentTutorChatPage() = residentTutorChatPage
    fun getTeacherBankAccountBannerLiveData() = teacherBankAccountBannerLiveData

    /** The last task opened from the inbox; the same task is not opened twice in a row. */
    var taskId: Long = 0
        @JvmName("taskIdValue") get
        @JvmName("updateTaskId") set

    fun getTaskId(): Long = taskId

    fun setTaskId(id: Long) {
        taskId = id
    }

    private val selectedFilter = MutableLiveData(Filter.ALL)

    fun getSelectedFilter(): Filter = selectedFilter.value ?: Filter.ALL

    fun setSelectedFilter(filter: Filter) {
        selectedFilter.value = filter
    }

    /** One list for every observer; it follows the selected filter, newest first. */
    private val inboxPages: LiveData<PagedList<TutorInboxEntity>> by lazy {
        selectedFilter.switchMap { filter ->
            LivePagedListBuilder(inboxDao.getInboxPaged(filter.keepsAll, filter.statusArgs), INBOX_PAGE_SIZE).build()
        }
    }

    fun getInboxLiveData(): LiveData<PagedList<TutorInboxEntity>> = inboxPages

    /** The whole stored inbox, and its chats still in follow-up (the resident screen's list). */
    val tutorInboxLiveData: LiveData<List<TutorInboxEntity>> by lazy { inboxDao.getInbox() }
    val tutorInstantInboxLiveData: LiveData<PagedList<TutorInboxEntity>> by lazy {
        LivePagedListBuilder(inboxDao.getInboxPaged(false, listOf(STATUS_IN_FOLLOW_UP)), INBOX_PAGE_SIZE).build()
    }

    /** Asks the inbox socket for the list again; it answers with the "inbox" event. */
    fun getTutorInbox(emit: BaseEmit) {
        tutorInboxSocket()?.emitEvent(EVENT_INITIALIZE, emit)
    }

    /** Loads the next page of older conversations from Room once the list is scrolled to its end. */
    fun getOlderInboxItems() {
        inboxPages.value?.takeIf { it.isNotEmpty() }?.let { it.loadAround(it.size - 1) }
    }

    /** How many stored conversations the selected filter keeps, handed to [result] on the main thread. */
    fun getInboxVisibleQuestionCount(result: (Int) -> Unit) {
        val filter = getSelectedFilter()
        disposable += Single.fromCallable { inboxDao.countInbox(filter.keepsAll, filter.statusArgs) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result(it) }, { result(0) })
    }

    /** True from the socket's connection until its first inbox list arrives (or it fails). */
    private val showAnimation = MutableLiveData(false)

    fun getShowAnimation(): LiveData<Boolean> = showAnimation

    private val socketConnectionFailedData = MutableLiveData<Data<String>>()

    fun getSocketConnectionFailedData(): MutableLiveData<Data<String>> = socketConnectionFailedData

    /** Tasks waiting in the queue, for the button that finds a task. */
    private val queueCountLiveData = MutableLiveData<Int?>()

    fun getQueueCountLiveData(): LiveData<Int?> = queueCountLiveData

    private var inboxConnected = false
    private var queueSocket: SafeSocket? = null
    private var earningSocket: SafeSocket? = null

    /** The payload of the list events: {"data": [...]}, and of the count events: {"data": n}. */
    private class InboxPayload(@SerializedName("data") val data: List<TutorInboxEntity>?)
    private class CountPayload(@SerializedName("data") val data: Int?)
    private class UnreadPayload(@SerializedName("count") val count: Int?)

    /** The socket's list replaces the stored conversations with the same uuid. */
    private val inboxListener = Emitter.Listener { args ->
        response(InboxPayload::class.java, args)?.data?.let { inboxDao.saveAll(it) }
        showAnimation.postValue(false)
    }

    private val unreadListener = Emitter.Listener { args ->
        response(UnreadPayload::class.java, args)?.count?.let { unreadMessageCountLiveData.postValue(Data(it)) }
    }

    /** A task handed to the tutor; not opened while an answer page is open. */
    private val assignedListener = Emitter.Listener { args ->
        val task = response(NewTaskResponse::class.java, args)
        if (task != null && !answersPageOpen) assignQuestionLiveData.postValue(task)
    }

    private val earningListener = Emitter.Listener { args ->
        response(TeacherEarning::class.java, args)?.let { earningTeacherLiveData.postValue(it) }
    }

    private val rewardedCountListener = Emitter.Listener { args ->
        response(RewardedCount::class.java, args)?.let { rewardedCountTeacherLiveData.postValue(it) }
    }

    private val queueCountListener = Emitter.Listener { args ->
        response(CountPayload::class.java, args)?.data?.let { queueCountLiveData.postValue(it) }
    }

    private fun tutorInboxSocket(): SafeSocket? {
        inboxSocket?.let { return it }
        return socket.getTutorInboxSocket()?.also {
            it.setSocketConnectionFailedEvent { reason ->
                socketConnectionFailedData.postValue(Data(reason))
                showAnimation.postValue(false)
            }
            it.on(EVENT_INBOX, inboxListener)
            it.on(EVENT_UNREAD_MESSAGE_COUNT, unreadListener)
            inboxSocket = it
        }
    }

    /** Tasks assigned to the tutor by the backend arrive on the inbox socket. */
    fun getReceiveAssigned() {
        tutorInboxSocket()?.apply {
            off(EVENT_RECEIVE_ASSIGNED, assignedListener)
            on(EVENT_RECEIVE_ASSIGNED, assignedListener)
        }
    }

    /**
     * Opens the tutor's inbox socket (the list is kept in Room) and the earning socket (the home
     * header and the earn badge); a socket already open stays as it is.
     */
    fun connectSocket() {
        if (!inboxConnected) {
            tutorInboxSocket()?.let {
                inboxConnected = true
                showAnimation.value = true
                it.safeConnect()
            }
        }
        if (earningSocket == null) {
            earningSocket = socket.getTeacherEarning()?.also {
                it.on(EVENT_EARNING, earningListener)
                it.on(EVENT_REWARDED_COUNT, rewardedCountListener)
                it.safeConnect()
            }
        }
    }

    /** The queue count of the tasks waiting, for tutors who are not residents. */
    fun connectQueueSocket() {
        if (queueSocket != null) return
        queueSocket = socket.getTutorQueueSocket()?.also {
            it.on(EVENT_QUEUE_COUNT, queueCountListener)
            it.safeConnect()
        }
    }

    fun disconnectSocket() {
        listOfNotNull(inboxSocket, earningSocket, queueSocket).forEach { it.safeDisconnect() }
        inboxSocket = null
        inboxConnected = false
        earningSocket = null
        queueSocket = null
    }

    override fun onCleared() {
        disconnectSocket()
        super.onCleared()
    }

    private companion object {
        const val INBOX_PAGE_SIZE = 20
        const val EVENT_INBOX = "inbox"
        const val EVENT_UNREAD_MESSAGE_COUNT = "unread_message_count"
        const val EVENT_RECEIVE_ASSIGNED = "receive_assigned"
        const val EVENT_EARNING = "earning"
        const val EVENT_REWARDED_COUNT = "rewarded_count"
        const val EVENT_QUEUE_COUNT = "count"
        const val EVENT_INITIALIZE = "initialize"
        const val STATUS_IN_FOLLOW_UP = "in_follow_up"
    }
}
