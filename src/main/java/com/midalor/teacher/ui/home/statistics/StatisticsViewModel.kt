/*
 * Holds statistics for one screen, fed by a socket obtained from KunduzSocket. connectSocket
 * registers one listener per event name, connects and emits "initialize". Each value listener
 * parses its payload with response, appends a KeyValue under a fixed key to valueList and posts a
 * copy to keyModel, while "components" goes to componentDataModel. getPeriod and changedDates
 * empty valueList, post null and ask the server for fresh data. isConnect gates connectSocket and
 * disconnectSocket alike: each acts only while it is false, and the period and date requests set
 * it to true.
 */
package com.midalor.teacher.ui.home.statistics

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Data
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.local.statistics.AnswerRate
import com.midalor.data.local.statistics.CompletedTasks
import com.midalor.data.local.statistics.CurrentPeriod
import com.midalor.data.local.statistics.DatesEmit
import com.midalor.data.local.statistics.KeyValue
import com.midalor.data.local.statistics.PeriodEmit
import com.midalor.data.local.statistics.Periods
import com.midalor.data.local.statistics.StatisticsComponent
import com.midalor.data.local.statistics.TotalEarnRate
import com.midalor.data.local.statistics.TotalEarning
import com.midalor.data.remote.model.response.StatisticsResponse
import com.midalor.data.socket.BaseEmit
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.response
import com.midalor.data.socket.di.KunduzSocket
import io.socket.emitter.Emitter

import com.google.gson.GsonBuilder

import java.lang.reflect.Type

/**
 * Builds a new Gson for each call and parses json into typeToken. T is inferred at the call site
 * and is not checked against typeToken, so a mismatch surfaces where the result is used.
 */
fun <T> parseArray( json: String, typeToken: Type ): T =
        GsonBuilder().create().fromJson( json, typeToken )

class StatisticsViewModel(private val socket: KunduzSocket) : RxAwareViewModel() {

    // Set only through onSummaryResultReady, which wraps a Resource's status, error and data.
    val summaryLiveData = MutableLiveData<ViewState<List<StatisticsResponse>>>()
    // Receives each parsed "components" payload unchanged.
    var componentDataModel = MutableLiveData<StatisticsComponent>()
    // Carries a snapshot of valueList after each value event. Null means the values were just
    // reset.
    var keyModel = MutableLiveData<ArrayList<KeyValue>>()
    // Written from socket listener callbacks and replaced with a new list on every reset. A
    // listener that is still running keeps adding to whichever list it read.
    var valueList = ArrayList<KeyValue>()
    // Starts false, so the first connectSocket call connects.
    var isConnect = MutableLiveData<Boolean>().also { it.value = false }

    private val periodsListener = Emitter.Listener {
        // response returns an instance of the given class or something else. Any other result
        // matches no branch, so an unparsable payload adds nothing and posts nothing.
        when (val response = response(Periods::class.java, it)) {
            is Periods -> {
                // Null data is stored as 0. Each event appends a new entry, so a key sent twice
                // appears twice in the list. Only "total_earning" is looked up and updated in
                // place.
                valueList.add(KeyValue("periods", response.data ?: 0))
                // postValue is used because socket listeners fire off the main thread. A copy of
                // valueList is posted each time, so a list an observer holds does not change while
                // later events add to valueList.
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val totalEarningChatListener = Emitter.Listener {
        when (val response = response(TotalEarnRate::class.java, it)) {
            is TotalEarnRate -> {
                valueList.add(KeyValue("total_earning_chart", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val answersLikeChatListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("answer_likes", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val answersDislikeChatListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("answer_dislikes", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val sessionLikesListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("session_likes", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val sessionDislikesListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("session_dislikes", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val campaingBonusListener = Emitter.Listener {
        // Several events share the TotalEarning or CompletedTasks payload classes; only the key
        // string tells their entries apart.
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("earned_campaign_bonus", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val earnedManuelListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("earned_manuel", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val earnedCompleteBonusListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("earned_complete_bonus", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val earnedTasksListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("earned_tasks", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val satisfactionBonusListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("earned_satisfied_bonus", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val earnedAvailabilityListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("earned_availability_bonus", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val earnedReferralListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("earned_referral", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val statisticsComponentListener = Emitter.Listener {
        // Posted as a whole each time, so a later "components" event replaces the earlier set for
        // observers.
        when (val response = response(StatisticsComponent::class.java, it)) {
            is StatisticsComponent -> {
                componentDataModel.postValue(response)
            }
        }
    }

    private val statisticsListener = Emitter.Listener {
        // Handles "current_period" by attaching the period to the "total_earning" entry rather
        // than storing a key of its own.
        when (val response = response(CurrentPeriod::class.java, it)) {
            is CurrentPeriod -> {
                when (valueList.indexOfFirst { p -> p.key == "total_earning" }) {
                    -1 -> {
                        // Creates the entry with value 0 as a placeholder. For example, period P
                        // first gives ("total_earning", 0, P). A later total_earning of 120 takes
                        // the else branch below, sets value to 120, keeps P and posts.
                        valueList.add(KeyValue("total_earning", 0, response.data))
                    }
                    else -> {
                        // Nothing is posted here. The new period reaches observers only with the
                        // next post of valueList, such as the one after "total_earning", because
                        // every post hands over a copy of valueList that holds this entry.
                        valueList.filter { p -> p.key == "total_earning" }
                            .map { it.currentPeriod = response.data }
                    }
                }
            }
        }
    }

    private val totalEarningListener = Emitter.Listener {
        // Unlike the other value listeners, this one never appends a second "total_earning" entry
        // once one exists.
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                when (valueList.indexOfFirst { p -> p.key == "total_earning" }) {
                    -1 -> {
                        valueList.add(KeyValue("total_earning", response.data ?: 0))
                    }
                    else -> {
                        // Updates every matching entry. filter returns the same KeyValue objects,
                        // so the assignment changes the ones inside valueList.
                        valueList.filter { p -> p.key == "total_earning" }
                            .map { it.value = response.data ?: 0 }
                    }

                }
                // Posted in both branches, so an update to an existing entry also reaches
                // observers.
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val perTaskEarningListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("per_task_earning", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val answersRateListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("answer_satisfaction_rate", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val answersRateChatListener = Emitter.Listener {
        when (val response = response(AnswerRate::class.java, it)) {
            is AnswerRate -> {
                valueList.add(KeyValue("answer_satisfaction_rate_chart", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val satisfactionRateListener = Emitter.Listener {
        when (val response = response(TotalEarning::class.java, it)) {
            is TotalEarning -> {
                valueList.add(KeyValue("session_satisfaction_rate", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val completedTaskListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("completed_tasks", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val updatedTaskListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("updated_tasks", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val rejectTaskListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("rejected_tasks", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val todayRejectTaskListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("today_rejected_tasks", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val timeoutTaskListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("timed_out_tasks", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    private val reportedListener = Emitter.Listener {
        when (val response = response(CompletedTasks::class.java, it)) {
            is CompletedTasks -> {
                valueList.add(KeyValue("reported_tasks", response.data ?: 0))
                keyModel.postValue(ArrayList(valueList))
            }
        }
    }

    // Null until connectSocket runs. Emits made through ?. do nothing while it is null.
    private var statisticsSocket: SafeSocket? = null
    // Posted only on every fifth connection failure, not on each one.
    val socketConnectionFailedData = MutableLiveData<Data<String>>()
    private var socketConnectionFailedCount = 0

    fun connectSocket() {

        // A connection that is kept alive across a period or date change, with isConnect true, is
        // not rebuilt here.
        if (isConnect.value == false) {
            // Drops the previous socket and its listeners first. isConnect is false here, so
            // disconnectSocket's guard lets it through.
            disconnectSocket()
            statisticsSocket = socket.getTutorStatisticsSocket()
            statisticsSocket?.apply {
                // Listeners are attached before safeConnect and the "initialize" emit, so events
                // the server sends in reply already have a handler.
                on("current_period", statisticsListener)
                on("components", statisticsComponentListener)
                on("total_earning", totalEarningListener)
                on("completed_tasks", completedTaskListener)
                on("updated_tasks", updatedTaskListener)
                on("rejected_tasks", rejectTaskListener)
                on("timed_out_tasks", timeoutTaskListener)
                on("reported_tasks", reportedListener)
                on("answer_satisfaction_rate", answersRateListener)
                on("per_task_earning", perTaskEarningListener)
                on("today_rejected_tasks", todayRejectTaskListener)
                on("session_satisfaction_rate", satisfactionRateListener)
                on("earned_referral", earnedReferralListener)
                on("earned_availability_bonus", earnedAvailabilityListener)
                on("earned_satisfied_bonus", satisfactionBonusListener)
                on("earned_tasks", earnedTasksListener)
                on("earned_complete_bonus", earnedCompleteBonusListener)
                on("earned_manuel", earnedManuelListener)
                on("earned_campaign_bonus", campaingBonusListener)
                on("session_dislikes", sessionDislikesListener)
                on("session_likes", sessionLikesListener)
                on("answer_satisfaction_rate_chart", answersRateChatListener)
                on("answer_likes", answersLikeChatListener)
                on("answer_dislikes", answersDislikeChatListener)
                on("total_earning_chart", totalEarningChatListener)
                on("periods", periodsListener)
                // Each failure goes through socketConnectionFailed, which throttles what reaches
                // observers.
                setSocketConnectionFailedEvent { socketConnectionFailed(it) }
                safeConnect()
                emitEvent("initialize", BaseEmit())
            }

        }
    }

    fun getPeriod(period: String) {
        // Assigned with value, so it must be called on the main thread. While it stays true,
        // connectSocket and disconnectSocket do nothing until the fragment's onPause posts false.
        isConnect.value = true
        // Replaced rather than cleared, so snapshots already posted keep their contents. The null
        // post lets observers skip the reset, and the server's replies to change_period rebuild
        // the list.
        valueList = ArrayList()
        keyModel.postValue(null)
        statisticsSocket?.emitEvent(
            "change_period",
            PeriodEmit(period)
        )

    }

    // Same reset as getPeriod, but asks for an explicit start and end date instead of a named
    // period.
    fun changedDates(startDate: String, endDate: String) {
        isConnect.value = true
        valueList = ArrayList()
        keyModel.postValue(null)
        statisticsSocket?.emitEvent(
            "change_dates",
            DatesEmit(startDate, endDate)
        )
    }

    fun disconnectSocket() {
        // Does nothing while a period or date request has set isConnect to true.
        if (isConnect.value == false) {
            // Resets the values before tearing down, so observers see null and the next connection
            // starts from an empty list.
            valueList = ArrayList()
            keyModel.postValue(null)
            statisticsSocket?.apply {
                // Disconnects before removing the listeners.
                safeDisconnect()
                off("current_period", statisticsListener)
                off("components", statisticsComponentListener)
                off("total_earning", totalEarningListener)
                off("completed_tasks", completedTaskListener)
                off("updated_tasks", updatedTaskListener)
                off("rejected_tasks", rejectTaskListener)
                off("timed_out_tasks", timeoutTaskListener)
                off("reported_tasks", reportedListener)
                off("answer_satisfaction_rate", answersRateListener)
                off("per_task_earning", perTaskEarningListener)
                off("today_rejected_tasks", todayRejectTaskListener)
                off("session_satisfaction_rate", satisfactionRateListener)
                off("earned_referral", earnedReferralListener)
                off("earned_availability_bonus", earnedAvailabilityListener)
                off("earned_satisfied_bonus", satisfactionBonusListener)
                off("earned_tasks", earnedTasksListener)
                off("earned_complete_bonus", earnedCompleteBonusListener)
                off("earned_manuel", earnedManuelListener)
                off("earned_campaign_bonus", campaingBonusListener)
                off("session_dislikes", sessionDislikesListener)
                off("session_likes", sessionLikesListener)
                off("answer_satisfaction_rate_chart", answersRateChatListener)
                off("answer_likes", answersLikeChatListener)
                off("answer_dislikes", answersDislikeChatListener)
                off("total_earning_chart", totalEarningChatListener)
            }
        }
    }


    private fun socketConnectionFailed(errorMessage: String) {
        // Counts failures across connections. Failures 1 to 4 post nothing; the 5th posts the
        // message and resets to 0, so the 10th posts again.
        socketConnectionFailedCount++
        if (socketConnectionFailedCount >= 5) {
            socketConnectionFailedData.postValue(Data(errorMessage))
            socketConnectionFailedCount = 0
        }
    }

    private fun onSummaryResultReady(resource: Resource<List<StatisticsResponse>>) {
        // Uses value rather than postValue, so it has to run on the main thread.
        summaryLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }
}
