package com.midalor.teacher.ui.home

import android.widget.TextView
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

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
        assertTrue(app.find("radioPending").isShown)
    }
}
