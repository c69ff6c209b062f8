package com.midalor.teacher.ui.home.resident

import android.view.View
import android.widget.TextView
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** A QA resident's session from home, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResidentFlowTest {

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
    fun aQaResidentSearchesFromHomeAndIsHandedATask() {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000001"))
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        val deniz = AppStartTest.backend.state.teacherFor(SessionManager.getToken())!!

        // The button starts the session; the stand-in then pushes a waiting task on the inbox
        // socket, and the task screen opens with the session paused.
        app.tap("fabButtonInstant")
        app.waitForDestination(R.id.fragment_newassignment, timeoutMs = 20_000)
        app.waitFor("the pause") { deniz.residentStatus == "paused" }
        app.waitFor("the task") { (app.find("textCourse") as TextView).text.isNotEmpty() }
    }

    @Test
    fun aFollowUpResidentStopsTheSessionAndSeesItsSummary() {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000003"))
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        val mert = AppStartTest.backend.state.teacherFor(SessionManager.getToken())!!

        // The follow-up screen starts the session on its first check; with no open chat, the
        // stop button pauses it and the summary closes it.
        app.tap("fabButtonInstant")
        app.waitForDestination(R.id.fragment_resident_tutor)
        app.waitFor("the session") { mert.residentStatus == "active" }
        // The screen's own check then sees it and leaves its starting info.
        app.waitFor("the live screen") { app.activity.findViewById<View>(R.id.infoLayout).visibility == View.GONE }
        app.tap("cancel_button")
        app.waitForDestination(R.id.fragment_resident_summary)
        assertEquals("paused", mert.residentStatus)
        app.tap("buttonCta")
        app.waitForDestination(R.id.fragment_home)
        assertEquals("inactive", mert.residentStatus)
    }
}
