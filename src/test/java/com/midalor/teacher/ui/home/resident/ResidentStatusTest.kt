/*
 * Moves a resident tutor's session through start, pause, resume, pause and stop, calling each
 * resident screen's view model in turn against one backend started for the test. The test signs in
 * through a real repository whose OkHttp client is built from the params. That client is shared
 * with a socket implementation, and the same repository and socket go to the chat, search and
 * summary view models. Each step is read from the called view model's status LiveData. The server
 * keeps the session between view models, so the calls must run in this order.
 */
package com.midalor.teacher.ui.home.resident

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.midalor.BuildConfig
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.di.ApiParamsProvider
import com.midalor.data.di.createGson
import com.midalor.data.di.createOkHttpClient
import com.midalor.data.di.createRetrofit
import com.midalor.data.remote.model.request.PhoneCodeRequest
import com.midalor.data.remote.model.request.ResendOtpRequest
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.remote.repository.KunduzService
import com.midalor.data.socket.di.KunduzSocketImpl
import com.midalor.teacher.ui.home.resident.qasearch.ResidentAQSearchViewModel
import com.midalor.teacher.ui.home.resident.summary.ResidentSummaryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** Start, pause, resume and stop from each resident screen's view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResidentStatusTest {

    /**
     * Built when the test class is instantiated, which JUnit does once for each test method, so
     * each test gets its own backend; it is stopped after each test.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Clears the LiveData first so an earlier state is not mistaken for the answer. It then idles
     * the main looper up to 200 times, 25 ms apart (about five seconds), until a non-loading state
     * arrives, and returns that state's data. Null means it timed out.
     */
    private fun MutableLiveData<ViewState<TeacherResidentInfo>>.after(send: () -> Unit): TeacherResidentInfo? {
        value = null
        send()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf { it.status != Status.LOADING }?.let { return it.data }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun eachScreenMovesTheSessionAndTheSummaryEndsIt() {
        System.setProperty("backend.url", backend.baseUrl)
        val params = object : ApiParamsProvider {
            override val apiBaseUrl get() = BuildConfig.API_BASE_URL
            override val kaiApiBaseUrl get() = ""
            override val language get() = "tr"
            override val languageIsoCode get() = "tr-TR"
            override var authToken = ""
            override val appVersion get() = "6.2.7"
        }
        val client = createOkHttpClient(params)
        val repository = KunduzRepository(createRetrofit(client, createGson(), params.apiBaseUrl).create(KunduzService::class.java))
        val sent = repository.sendPhoneCode(ResendOtpRequest("5320000001", 90)).blockingFirst()
        val code = backend.state.sentCode(90, "5320000001")!!
        // The one-time code is read straight from the backend's state, and the returned token is
        // set on the params the client was built from.
        params.authToken = repository.confirmPhoneCode(PhoneCodeRequest(sent.data!!.phoneNumberId, code)).blockingFirst().data!!.authToken!!
        val socket = KunduzSocketImpl(client)

        val chat = ResidentTutorChatViewModel(repository, socket)
        val started = chat.statusLiveData.after { chat.tutorStuatusUpdate("start") }
        assertEquals("active" to 1, started?.status to started?.activityId)
        assertEquals("paused", chat.statusLiveData.after { chat.tutorStuatusUpdate("pause") }?.status)

        val search = ResidentAQSearchViewModel(repository, socket)
        assertEquals("active", search.statusLiveData.after { search.tutorStuatusUpdate("resume") }?.status)
        // After the resume, the status carries two entries in its states list.
        assertEquals(2, search.statusLiveData.value?.data?.states?.size)
        assertEquals("paused", search.statusLiveData.after { search.tutorStuatusUpdate("pause") }?.status)

        val summary = ResidentSummaryViewModel(socket, repository)
        val stopped = summary.statusLiveData.after { summary.tutorStuatusUpdate("stop") }
        assertEquals("inactive" to 2, stopped?.status to stopped?.activityId)
        System.clearProperty("backend.url")
    }
}
