/*
 * Checks the splash's sheet for an account already used on this device. A push token is first
 * handed in through the messaging service, the tutor signs in, and then she logs out from her
 * profile. The splash then shows her number and leads to code confirmation for it. Entering the
 * code the backend sent brings back the same profile.
 */
package com.midalor.ui.fragment.login

import android.widget.TextView
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.firebase.KunduzTutorFirebaseMessagingService
import com.midalor.teacher.ui.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The splash's sheet of the account already used on this device, after a logout. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashAccountSheetTest {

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
    fun afterLogoutTheSheetSignsTheSameTutorInAgain() {
        RuntimeEnvironment.getApplication()
        // Firebase hands the app its push token through the messaging service.
        Robolectric.buildService(KunduzTutorFirebaseMessagingService::class.java).create().get().onNewToken("push-token-1")
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))

        // The profile load registers this device with the token; then the tutor logs out.
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        app.waitFor("the profile button") { app.find("ivProfile").isShown }
        app.tap("ivProfile")
        app.waitForDestination(R.id.fragment_profile)
        app.tap("buttonLogout")
        app.waitForDestination(R.id.fragment_splash)

        app.waitFor("the existing-account sheet") { app.find("btn_login").isShown }
        // The sheet shows the number without its country prefix.
        assertEquals("5320000002", (app.find("tv_phone") as TextView).text.toString())
        app.tap("btn_login")
        app.waitForDestination(R.id.fragment_phone_confirmation)
        // Choosing the sheet does not sign her in by itself; the session stays logged out until
        // the code is entered.
        assertEquals(SessionManager.Status.LoggedOut, SessionManager.getSessionStatus())
        // The confirmation screen adds the "+90 " prefix of the persisted country.
        assertEquals("+90 5320000002", (app.find("textPhoneNumber") as TextView).text.toString())

        // Her code signs the same tutor in: her home, with her profile.
        app.type("inputCode", AppStartTest.backend.state.sentCode(90, "5320000002")!!)
        app.tap("mbtContinue")
        app.waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        // Passes once the profile comes back with the first name seeded for this number.
        app.waitFor("her profile") { SessionManager.tutorProfile?.firstName == "Ece" }
    }
}
