package com.midalor.teacher.ui.home.question.v3.viewmodel

import android.app.Application
import android.os.Looper
import com.midalor.BuildConfig
import com.midalor.common.Action
import com.midalor.common.Status
import com.midalor.data.di.ApiParamsProvider
import com.midalor.data.di.createGson
import com.midalor.data.di.createOkHttpClient
import com.midalor.data.di.createRetrofit
import com.midalor.data.remote.model.request.PhoneCodeRequest
import com.midalor.data.remote.model.request.ResendOtpRequest
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.remote.repository.KunduzService
import com.midalor.ui.fragment.camera.CameraAction
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The task screen's rules in its view model, with the real repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionAnswerV3PostViewModelTest {

    private class Params : ApiParamsProvider {
        override val apiBaseUrl: String get() = BuildConfig.API_BASE_URL
        override val kaiApiBaseUrl: String get() = ""
        override val language: String get() = "tr"
        override val languageIsoCode: String get() = "tr-TR"
        override var authToken: String = ""
        override val appVersion: String get() = "6.2.7"
    }

    private lateinit var backend: Backend
    private val params = Params()
    private lateinit var viewModel: QuestionAnswerV3PostViewModel
    private lateinit var task: NewTaskResponse

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("backend.url", backend.baseUrl)
        val repository = KunduzRepository(
            createRetrofit(createOkHttpClient(params), createGson(), params.apiBaseUrl).create(KunduzService::class.java))
        val sent = repository.sendPhoneCode(ResendOtpRequest("5320000001", 90)).blockingFirst().data!!
        params.authToken = repository.confirmPhoneCode(
            PhoneCodeRequest(sent.phoneNumberId, backend.state.sentCode(90, "5320000001")!!)).blockingFirst().data!!.authToken!!
        viewModel = QuestionAnswerV3PostViewModel(repository)
        // A fresh task of the seeded pool: 600 s to answer, no answers given yet, its course with
        // an onboarding guide and a 30 s duration guide.
        task = repository.assignTaskV3().blockingFirst().data!!
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Starts the timer for [t] and returns its first value (it ticks at once). */
    private fun startTimer(t: NewTaskResponse): String {
        viewModel.timerLiveData.value = null
        viewModel.initTimer(t)
        await("the timer") { viewModel.timerLiveData.value != null }
        return viewModel.timerLiveData.value!!
    }

    private fun assignedSecondsAgo(t: NewTaskResponse, seconds: Long) =
        t.copy(duration = t.duration!!.copy(assignmentTime = Date(System.currentTimeMillis() - seconds * 1000), now = null))

    @Test
    fun theTimerShowsTheTimeLeftAndOnExpiryTheTaskIsTimedOut() {
        val left = startTimer(task)
        assertTrue(left, left == "10:00" || left.startsWith("09:5"))

        // 601 s after a 600 s assignment: "-1" once, then the timer stops.
        assertEquals("-1", startTimer(assignedSecondsAgo(task, 601)))
        viewModel.timerLiveData.value = null
        Thread.sleep(1_200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.timerLiveData.value)

        // What the expiry dialog's button sends: the stand-in closes the task as timed out.
        viewModel.timeoutQuestion(task.id!!)
        await("the timeout") { viewModel.timeoutLiveData.value != null }
        assertEquals(Status.SUCCESS, viewModel.timeoutLiveData.value!!.status)
        val teacher = backend.state.teacherFor(params.authToken)
        assertEquals(listOf("timed_out"), teacher?.history?.map { it.state })
    }

    @Test
    fun qualityCheckShowsTheGuidelineToNewTutorsAndQuickAnswersElseOpensTheCamera() {
        fun check(t: NewTaskResponse): QuestionAnswerV3PostViewModel.Redirect {
            viewModel.task = t
            startTimer(t)
            viewModel.qualityCheck()
            return viewModel.redirectTo.value!!.also { viewModel.clearRedirect() }
        }

        // Fewer than 5 answers so far: the onboarding guide.
        assertEquals(Action.QualityGuideline, check(task).action)
        assertEquals("onboarding", viewModel.selectedGuide?.tag)

        // An experienced tutor within the guide's 30 s: the duration guide.
        val experienced = task.copy(totalAnswerCount = 5)
        assertEquals(Action.QualityGuideline, check(experienced).action)
        assertEquals("duration", viewModel.selectedGuide?.tag)

        // Later than that, or a course without guides: straight to the camera for an answer.
        for (t in listOf(assignedSecondsAgo(experienced, 60), task.copy(course = task.course!!.copy(solutionGuideline = null)))) {
            val redirect = check(t)
            assertEquals(Action.Camera, redirect.action)
            assertEquals(CameraAction.AnswerQuestion, redirect.data)
            assertNull(viewModel.selectedGuide)
        }
    }
}
