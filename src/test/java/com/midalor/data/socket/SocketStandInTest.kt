/*
 * Runs the app's socket clients from KunduzSocketImpl against an in-process Backend and checks
 * what each namespace emits as the backend state changes. setUp starts the backend, sets
 * backend.socket.url to its socket address, and logs a tutor in through the phone-code flow so
 * SessionManager holds a token. That tutor then answers one task. Most tests register queue
 * listeners before safeConnect, so no early emit is lost, then take each payload with next. Every
 * direct change to backend.state is made under a lock on that state object.
 */
package com.midalor.data.socket

import android.app.Application
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.midalor.data.local.chat.ChannelWithChat
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.earn.AmountModel
import com.midalor.data.local.earn.BonusCampaignModel
import com.midalor.data.local.earn.BonusComponentModel
import com.midalor.data.local.earn.CountModel
import com.midalor.data.local.earn.RewardedCount
import com.midalor.data.local.inbox.TutorInboxEntity
import com.midalor.data.local.instantfollowup.AssignmentAllowed
import com.midalor.data.local.statistics.KeyValue
import com.midalor.data.socket.di.KunduzSocketImpl
import com.midalor.session.SessionManager
import com.midalor.teacher.ui.home.statistics.StatisticsViewModel
import com.midalor.vm.TutorInboxViewModel
import io.socket.emitter.Emitter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.BackendState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The socket.io side of the backend stand-in, reached through KunduzSocketImpl and SafeSocket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketStandInTest {

    private lateinit var backend: Backend
    private lateinit var tutor: BackendState.Teacher
    /**
     * One HTTP client is shared by every KunduzSocketImpl these tests build.
     */
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        backend = Backend.start()
        // tearDown clears this again, so no later test sees the address of a stopped backend.
        System.setProperty("backend.socket.url", backend.socketUrl)
        // Initialised with the application before persistUser below writes the token.
        SessionManager.init(RuntimeEnvironment.getApplication())
        val state = backend.state
        // Logs in as the app does: sendPhoneCode returns a phone_number_id, sentCode reads back
        // the code the backend recorded for that number, and confirmPhoneCode exchanges id and
        // code for an auth_token.
        val phoneId = state.sendPhoneCode(JsonObject().apply { addProperty("phone_number", "5320000001"); addProperty("country_code", 90) })
            .get("phone_number_id").asInt
        val token = state.confirmPhoneCode(JsonObject().apply { addProperty("phone_number_id", phoneId); addProperty("code", state.sentCode(90, "5320000001")) })
            .get("auth_token").asString
        SessionManager.persistUser(token)
        // The seeded tutor answers one task, which the statistics of this week and month count.
        tutor = state.teacherFor(token)!!
        answerNext()
    }

    /**
     * Assigns the tutor's next task and answers it with one media URL and difficulty 2, returning
     * the assignment id. The !! fails the test if no task could be assigned.
     */
    private fun answerNext(): Long = synchronized(backend.state) {
        val id = backend.state.assignTask(tutor)!!.get("assignment_id").asLong
        backend.state.answer(tutor, id, JsonObject().apply {
            add("media_urls", JsonArray().apply { add("${backend.baseUrl}media/answer.png") })
            addProperty("difficulty", 2)
        })
        id
    }

    /**
     * Appends each raw argument array to a new blocking queue, so payloads that arrive on the
     * client thread wait until the test polls them.
     */
    private fun SafeSocket.queue(event: String) = LinkedBlockingQueue<Array<out Any?>>().also { q -> on(event, Emitter.Listener { q += it }) }

    /**
     * poll waits up to 10 seconds. A timeout, or a payload that cannot be parsed into T, makes a
     * !! throw and fails the test.
     */
    private inline fun <reified T> LinkedBlockingQueue<Array<out Any?>>.next(): T = poll(10, TimeUnit.SECONDS)!!.response<T>()!!

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.socket.url")
    }

    @Test
    fun theQueueSocketCountsTheTasksStillWaiting() {
        val counts = LinkedBlockingQueue<Int>()
        val socket = KunduzSocketImpl(client).getTutorQueueSocket()
        // The payload is read as a plain Map, where the JSON number under data arrives as a
        // Double, hence the cast before toInt.
        socket.on("count", Emitter.Listener { args -> response(Map::class.java, args)?.let { counts += (it["data"] as Double).toInt() } })
        socket.safeConnect()
        val waiting = counts.poll(10, TimeUnit.SECONDS)
        // The expected value is the backend's own waiting count for the logged-in teacher, read
        // under the lock.
        synchronized(backend.state) { assertEquals(backend.state.waitingTaskCount(backend.state.teacherFor(SessionManager.token)!!), waiting) }
        socket.safeDisconnect()
    }

    /**
     * Polls for up to 10 seconds and idles the main looper each round, so work posted to the main
     * thread runs before keyModel is read. It returns the last entry with this key that meets
     * expected, or else throws with the list last seen.
     */
    private fun StatisticsViewModel.await(key: String, expected: (KeyValue) -> Boolean): KeyValue {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            keyModel.value?.toList()?.lastOrNull { it.key == key && expected(it) }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("No $key arrived; have ${keyModel.value}")
    }

    @Test
    fun statisticsFollowThePeriodTheModelEmits() {
        val model = StatisticsViewModel(KunduzSocketImpl(client))
        model.connectSocket()
        // This week's statistics count the answered task.
        model.await("completed_tasks") { it.value == 1 }

        // A January 2020 range holds no answered task, so the count falls to 0, and total_earning
        // reports the range as "start - end" in currentPeriod.
        model.changedDates("2020-01-01", "2020-01-31")
        model.await("completed_tasks") { it.value == 0 }
        assertEquals("2020-01-01 - 2020-01-31", model.await("total_earning") { it.currentPeriod != null }.currentPeriod)

        // The monthly period again includes the task answered in setUp, so the count returns to 1
        // and the earning is positive.
        model.getPeriod("monthly")
        model.await("completed_tasks") { it.value == 1 }
        val earning = model.await("total_earning") { (it.value as? Double ?: 0.0) > 0.0 }
        assertTrue(earning.value as Double > 0.0)
        model.isConnect.value = false
        model.disconnectSocket()
    }

    @Test
    fun earnSectionsCountTodayAndDropADismissedCampaign() {
        val socket = KunduzSocketImpl(client).getEarnSections()
        val bonus = socket.queue("bonus_components")
        val campaigns = socket.queue("bonus_campaign_components")
        socket.safeConnect()
        // Among the bonus components, the one of type 1 reports current 1 after the single answer
        // from setUp.
        assertEquals(1, bonus.next<BonusComponentModel>().data.first { it.type == 1 }.current)
        // single() requires exactly one campaign the tutor has not joined. Dismissing it by
        // audienceId must make the next campaigns payload carry an empty list.
        val campaign = campaigns.next<BonusCampaignModel>().data!!.notParticipatedCampaigns!!.single()
        socket.emitEvent("dismiss", DismissCampaignEmit(campaign.audienceId!!))
        assertTrue(campaigns.next<BonusCampaignModel>().data!!.notParticipatedCampaigns!!.isEmpty())
        socket.safeDisconnect()
    }

    @Test
    fun theSessionSummaryCountsWhatTheSessionDid() {
        Thread.sleep(20) // the session starts after the task answered in setUp
        // Starting the resident status opens a session, and only the task answered after it
        // counts. So completed is 1, and earning equals the last history entry's earned, compared
        // within 0.001.
        synchronized(backend.state) { backend.state.setResidentStatus(tutor, JsonObject().apply { addProperty("status", "start") }) }
        answerNext()
        val socket = KunduzSocketImpl(client).getSummary(backend.state.residentJson(tutor).get("activity_id").asString)
        val completed = socket.queue("completed_update")
        val earning = socket.queue("earning_update")
        socket.safeConnect()
        assertEquals(1, completed.next<CountModel>().count)
        assertEquals(tutor.history.last().earned, earning.next<AmountModel>().amount!!, 0.001)
        socket.safeDisconnect()
    }

    private class MessageEmit(val uuid: String, val message: String) : BaseEmit()

    @Test
    fun aChatSendsItsHistoryAndEchoesWhatTheAppSent() {
        /**
         * The chat namespace is "chat-" plus the id of the tutor's only answered task; single()
         * fails if the history holds more than one.
         */
        val socket = KunduzSocketImpl(client).getChatSocket("chat-${tutor.history.single().id}")
        val channel = socket.queue("channel")
        val echo = socket.queue("message")
        socket.safeConnect()
        assertEquals(listOf("student", "teacher"), channel.next<ChannelWithChat>().messages!!.map { it.fromMember })
        /**
         * The server echoes the sent message on "message" with status "sent", and the next channel
         * payload ends with its uuid.
         */
        socket.emitEvent("send_message", MessageEmit("m-1", "Is it clear now?"))
        val sent = echo.next<ChatEntity>()
        assertEquals(listOf("m-1", "Is it clear now?", "sent"), listOf(sent.uuid, sent.message, sent.messageStatus))
        assertEquals("m-1", channel.next<ChannelWithChat>().messages!!.last().uuid)
        socket.safeDisconnect()
    }

    @Test
    fun instantFollowupsAreAllowedOnceTheResidentIsActive() {
        val socket = KunduzSocketImpl(client).getInstantFollowups()
        val allowed = socket.queue("assignment_allowed")
        socket.safeConnect()
        // Before the resident status is started, the first payload disallows assignments; starting
        // it makes the server emit true.
        assertFalse(allowed.next<AssignmentAllowed>().isAllowed!!)
        synchronized(backend.state) { backend.state.setResidentStatus(tutor, JsonObject().apply { addProperty("status", "start") }) }
        assertTrue(allowed.next<AssignmentAllowed>().isAllowed!!)
        socket.safeDisconnect()
    }

    /**
     * These small local shapes let next parse the inbox list and the unread count like the app's
     * own models.
     */
    private class InboxList(val data: List<TutorInboxEntity>)
    private class UnreadCount(val count: Int)

    @Test
    fun inboxItemsFollowTheStudentsFollowUpAndRating() {
        val answered = tutor.history.single().id
        val socket = KunduzSocketImpl(client).getTutorInboxSocket()
        val inbox = socket.queue("inbox")
        val unread = socket.queue("unread_message_count")
        socket.safeConnect()
        /**
         * The answered task sits at pending_rating. A student message moves it to in_follow_up
         * with one unread message, and a liking rating moves it to liked.
         */
        assertEquals("pending_rating", inbox.next<InboxList>().data.single().status)
        assertEquals(0, unread.next<UnreadCount>().count)
        synchronized(backend.state) { backend.state.studentMessage("chat-$answered", "Why is step 2 so?") }
        assertEquals("in_follow_up", inbox.next<InboxList>().data.single().status)
        assertEquals(1, unread.next<UnreadCount>().count)
        synchronized(backend.state) { backend.state.rate(answered, liked = true) }
        assertEquals("liked", inbox.next<InboxList>().data.single().status)
        socket.safeDisconnect()
    }

    @Test
    fun theEarningSocketSendsThisWeeksEarningAndTheRewardsToClaim() {
        val socket = KunduzSocketImpl(client).getTeacherEarning()
        val earning = socket.queue("earning")
        val rewarded = socket.queue("rewarded_count")
        socket.safeConnect()
        // The first payloads carry the earning of the single answer and one reward to claim. A
        // second answer raises the earning to the history's sum, and claiming reward 1 drops the
        // count to 0.
        assertEquals(tutor.history.single().earned, earning.next<TutorInboxViewModel.TeacherEarning>().earning!!, 0.001)
        assertEquals(1, rewarded.next<RewardedCount>().count) // the first-answer reward
        answerNext()
        assertEquals(tutor.history.sumOf { it.earned }, earning.next<TutorInboxViewModel.TeacherEarning>().earning!!, 0.001)
        synchronized(backend.state) { backend.state.claim(tutor, 1, "reward") }
        assertEquals(0, rewarded.next<RewardedCount>().count)
        socket.safeDisconnect()
    }
}
