package com.midalor.data.socket

import android.app.Application
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.midalor.data.local.statistics.KeyValue
import com.midalor.data.socket.di.KunduzSocketImpl
import com.midalor.session.SessionManager
import com.midalor.teacher.ui.home.statistics.StatisticsViewModel
import io.socket.emitter.Emitter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The socket.io side of the backend stand-in, reached through KunduzSocketImpl and SafeSocket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketStandInTest {

    private lateinit var backend: Backend
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("backend.socket.url", backend.socketUrl)
        SessionManager.init(RuntimeEnvironment.getApplication())
        val state = backend.state
        val phoneId = state.sendPhoneCode(JsonObject().apply { addProperty("phone_number", "5320000001"); addProperty("country_code", 90) })
            .get("phone_number_id").asInt
        val token = state.confirmPhoneCode(JsonObject().apply { addProperty("phone_number_id", phoneId); addProperty("code", state.sentCode(90, "5320000001")) })
            .get("auth_token").asString
        SessionManager.persistUser(token)
        // The seeded tutor answers one task, which the statistics of this week and month count.
        val tutor = state.teacherFor(token)!!
        val task = state.assignTask(tutor)!!
        state.answer(tutor, task.get("assignment_id").asLong, JsonObject().apply {
            add("media_urls", JsonArray().apply { add("${backend.baseUrl}media/answer.png") })
            addProperty("difficulty", 2)
        })
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.socket.url")
    }

    @Test
    fun theQueueSocketCountsTheTasksStillWaiting() {
        val counts = LinkedBlockingQueue<Int>()
        val socket = KunduzSocketImpl(client).getTutorQueueSocket()
        socket.on("count", Emitter.Listener { args -> response(Map::class.java, args)?.let { counts += (it["data"] as Double).toInt() } })
        socket.safeConnect()
        val waiting = counts.poll(10, TimeUnit.SECONDS)
        synchronized(backend.state) { assertEquals(backend.state.waitingTaskCount(backend.state.teacherFor(SessionManager.token)!!), waiting) }
        socket.safeDisconnect()
    }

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

        model.changedDates("2020-01-01", "2020-01-31")
        model.await("completed_tasks") { it.value == 0 }
        assertEquals("2020-01-01 - 2020-01-31", model.await("total_earning") { it.currentPeriod != null }.currentPeriod)

        model.getPeriod("monthly")
        model.await("completed_tasks") { it.value == 1 }
        val earning = model.await("total_earning") { (it.value as? Double ?: 0.0) > 0.0 }
        assertTrue(earning.value as Double > 0.0)
        model.isConnect.value = false
        model.disconnectSocket()
    }
}
