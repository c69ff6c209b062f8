package com.midalor.teacher.ui.home.question.answerflow

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import com.google.gson.JsonObject
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.Backend
import stubs.backend.BackendState

/**
 * The answer screen of a task, opened as the tutor opens it (task screen, camera button, the
 * photos handed over by the camera screens), uploading to and answering the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FlowAnswerPostFragmentTest {

    companion object {
        lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("backend.url", backend.baseUrl)
            System.setProperty("backend.socket.url", backend.socketUrl)
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = AppDriver()

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    private fun photo(name: String, bytes: Int) =
        File(app.activity.cacheDir, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    /** Signs the seeded tutor in, opens the assigned task and answers it with [photos]. */
    private fun answerWith(vararg photos: File): BackendState.Teacher {
        // A first start: the splash stores the detected country and starts again for it. Signing
        // in only after that keeps the splash from sending the tutor on to home.
        app.waitFor("the detected country") { SessionManager.getCountry() != null }
        app.waitForDestination(R.id.fragment_splash)
        val sent = backend.state.sendPhoneCode(JsonObject().apply {
            addProperty("phone_number", "5320000001"); addProperty("country_code", 90)
        })
        SessionManager.persistUser(backend.state.confirmPhoneCode(JsonObject().apply {
            add("phone_number_id", sent.get("phone_number_id")); addProperty("code", backend.state.sentCode(90, "5320000001"))
        }).get("auth_token").asString)
        app.activity.requestForProfile()
        app.waitFor("the curriculum") { SessionManager.curriculum.isNotEmpty() }
        val koin = GlobalContext.get()
        koin.get<QuestionAnswerV3PostViewModel>().task = koin.get<KunduzRepository>().assignTaskV3().blockingFirst().data
        ActionManager.fire(Action.TutorAssignQuestion)
        app.waitForDestination(R.id.fragment_newassignment)
        app.tap("btnCameraPrimary")
        ActionManager.fire(Action.PostQuestionAnswer, Bundle().apply {
            putStringArrayList("image_uri", ArrayList(photos.map { it.path }))
        })
        app.waitForDestination(R.id.fragment_answer_post)
        return backend.state.teacherFor(SessionManager.getToken())!!
    }

    @Test
    fun afterAFailedUploadOnlyTheFailedPhotoIsSentAgain() {
        app.launch().waitForDestination(R.id.fragment_splash)
        val stored = backend.state.media.size
        val empty = photo("second.png", 0)
        answerWith(photo("first.png", 300), empty)

        // The stand-in refuses the empty file: retry is offered and sending stays off.
        app.waitFor("the failed upload") { app.find("buttonRetry").isShown && backend.state.media.size == stored + 1 }
        assertFalse(app.find("btnSend").isEnabled)

        empty.writeBytes(ByteArray(200) { 7 })
        app.tap("buttonRetry")
        app.waitFor("both photos") { app.find("imageUploadComplete").isShown }
        assertEquals(stored + 2, backend.state.media.size)
        assertTrue(backend.state.media.keys.last().endsWith("-second.png"))
    }

    @Test
    fun theAnswerSentCarriesThePhotosInOrderAndTheChosenKeyUnitSubjectAndLevel() {
        app.launch().waitForDestination(R.id.fragment_splash)
        val teacher = answerWith(photo("p1.png", 300), photo("p2.png", 300))
        app.waitFor("both photos") { app.find("imageUploadComplete").isShown }

        // The course has two units: the unit is picked first, its one subject comes with it.
        app.tap("btnUnit")
        app.waitForDestination(R.id.fragment_unit_subject)
        app.tap("Equations")
        app.waitForDestination(R.id.fragment_answer_post)
        assertEquals("Algebra", (app.find("chipSubject") as TextView).text.toString())
        assertFalse("no difficulty yet", app.find("btnSend").isEnabled)
        app.tap("radioAdvance")
        app.tap("B")
        assertTrue(app.find("btnSend").isEnabled)

        // B is not the task's key (A): the warning's submit sends it anyway.
        app.tap("btnSend")
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)
        app.waitFor("the answer") { teacher.history.isNotEmpty() }
        val done = teacher.history.last()
        val sent = done.answer!!
        assertEquals("completed", done.state)
        assertEquals(done.id, sent.get("assignment_id").asLong)
        assertEquals(111, sent.get("unit_id").asInt)
        assertEquals(11, sent.get("subject_id").asInt)
        assertEquals(5, sent.get("difficulty").asInt)
        assertEquals("B", sent.get("choice").asString)
        assertTrue(sent.get("solution_requested").asBoolean)
        assertEquals(listOf("-p1.png", "-p2.png"), sent.getAsJsonArray("media_urls").map { "-" + it.asString.substringAfterLast('-') })
    }
}
