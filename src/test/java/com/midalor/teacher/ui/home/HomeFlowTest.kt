/*
 * Drives a seeded tutor's home against the backend: the inbox count, a full answer round from the
 * camera to sending, a suspension that routes to the national id form, a task still held at start,
 * and the search screen's cancel and back handling. Each test reaches the backend's teacher record
 * through teacherFor with the session token. It uses that record to set state before launch (a
 * suspension or a current task) and to assert on it afterwards. The backend is shared across the
 * class, so tests that end with a task held clear current before finishing.
 */
package com.midalor.teacher.ui.home

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendState

/** An active, non-resident tutor's home against the stand-in: the inbox and finding a task. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    @Test
    fun theInboxShowsItsFiltersAndTheQueueCount() {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)

        // The queue count comes from the queue socket, computed from the waiting tasks.
        app.waitFor("the queue count") { app.find("fabButtonInbox").isShown && (app.find("fabButtonInbox") as TextView).text.any { it.isDigit() } }
        // The pending filter is expected to be shown once the count has arrived.
        assertTrue(app.find("radioPending").isShown)
    }

    @Test
    fun aTaskFoundFromHomeIsAnsweredWithAPhotoAndTheSearchGoesOn() {
        RuntimeEnvironment.getApplication()
        // Granted up front so the camera screen later opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        app.waitFor("the find-a-task button") { app.find("fabButtonInbox").isShown }

        // The search polls the stand-in after its delay; a waiting task opens the task screen.
        app.tap("fabButtonInbox")
        // The search polls after a delay, hence the longer timeout.
        app.waitForDestination(R.id.fragment_newassignment, timeoutMs = 20_000)
        // An empty course text means the task has not loaded yet.
        app.waitFor("the task") { (app.find("textCourse") as TextView).text.isNotEmpty() }
        app.tap("btnCameraPrimary")
        app.waitForDestination(R.id.fragment_quality_guideline)
        app.tap("btnContinue")
        app.waitForDestination(R.id.fragment_camera)
        app.tap("capture")
        app.waitForDestination(R.id.fragment_crop)
        app.tap("buttonApprove")
        app.waitForDestination(R.id.fragment_multiple_photo)
        app.tap("buttonContinue")
        app.waitForDestination(R.id.fragment_answer_post)
        app.waitFor("the photo") { app.find("imageUploadComplete").isShown }
        app.tap("btnUnit")
        app.waitForDestination(R.id.fragment_unit_subject)
        app.tap("Equations")
        app.waitForDestination(R.id.fragment_answer_post)
        app.tap("radioBasic")
        app.tap("A")
        app.tap("btnSend")

        // The backend's record for the current session token; its history tells whether the answer
        // arrived.
        val ece = AppStartTest.backend.state.teacherFor(SessionManager.getToken())!!
        app.waitFor("the answer") { ece.history.any { it.state == "completed" } }
        // The tutor reads the success message for longer than the search's attempt period.
        app.stay(6_000)
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)
        // Confirming the dialog goes back to searching rather than home.
        app.waitForDestination(R.id.fragment_assign)

        // Cancelled at once, the search goes home with no task handed out meanwhile, and the answered
        // task's row opens its chat.
        app.tap("cancel_button")
        app.waitForDestination(R.id.fragment_home)
        // current stays null only if no task was handed out while the dialog was up or before the
        // cancel.
        assertNull(ece.current)
        // single also checks that exactly one task was completed.
        val answered = ece.history.single { it.state == "completed" }
        // The row on home is found by the course's visible name, taken from the backend's data.
        val course = AppStartTest.backend.state.course(answered.courseId)!!.get("name").asString
        app.waitFor("the answered task's row") { app.find(course).isShown }
        app.tap(course)
        app.waitForDestination(R.id.fragment_chat)
    }

    @Test
    fun aPanSuspensionLeadsToTheNationalIdFormAndEndsWithIt() {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        val ece = AppStartTest.backend.state.teacherFor(SessionManager.getToken())!!
        // Set before launch so the first search attempt meets the suspension.
        ece.suspension = "pan_suspended"
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        app.waitFor("the find-a-task button") { app.find("fabButtonInbox").isShown }

        app.tap("fabButtonInbox")
        app.waitFor("the suspension", timeoutMs = 20_000) { app.find("pan_button").isShown }
        // The home button is hidden while the tutor is suspended, leaving the form as the way on.
        assertEquals(View.INVISIBLE, app.activity.findViewById<View>(R.id.home_screen_button).visibility)
        app.tap("pan_button")
        app.waitForDestination(R.id.fragment_teacher_national_id)
        app.type("editTextNationalId", "12345678901")
        app.tap("buttonCta")

        // Back from the form, the search screen closes itself.
        app.waitForDestination(R.id.fragment_home)
        assertEquals("12345678901", ece.nationalId)
        // Sending the national id is expected to lift the suspension on the backend as well as
        // store the number.
        assertNull(ece.suspension)
    }

    @Test
    fun aTaskStillAssignedReopensFromHome() {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        val ece = AppStartTest.backend.state.teacherFor(SessionManager.getToken())!!
        // !! fails the test if the backend has no task to hand out.
        val held = AppStartTest.backend.state.assignTask(ece)!!
        // With a task held, launch is expected to skip home and open the task screen.
        app.launch().waitForDestination(R.id.fragment_newassignment, timeoutMs = 15_000)
        assertEquals(held.get("id").asLong, ece.current?.id)
        // Clears the held task so later tests on the shared backend start with none.
        ece.current = null
    }

    /** Ece, holding no task, starts a search from home; returns her. */
    private fun searchingFromHome(): BackendState.Teacher {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        val ece = AppStartTest.backend.state.teacherFor(SessionManager.getToken())!!
        // Cleared so the tap opens the search screen instead of a held task.
        ece.current = null
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        app.waitFor("the find-a-task button") { app.find("fabButtonInbox").isShown }
        app.tap("fabButtonInbox")
        app.waitForDestination(R.id.fragment_assign)
        return ece
    }

    @Test
    fun cancellingASearchReturnsHome() {
        searchingFromHome()
        app.tap("cancel_button")
        app.waitForDestination(R.id.fragment_home)
    }

    @Test
    fun backWhileASearchAttemptIsUnderWayKeepsSearching() {
        val ece = searchingFromHome()
        // While an attempt is under way the cancel button is disabled, and back stays on the screen.
        app.activity.findViewById<View>(R.id.cancel_button).isEnabled = false
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Still searching, the screen goes on to open a task, hence the task screen and the 20 s
        // timeout.
        app.waitForDestination(R.id.fragment_newassignment, timeoutMs = 20_000)
        // Releases the task that the search handed out, for the tests that follow.
        ece.current = null
    }
}
