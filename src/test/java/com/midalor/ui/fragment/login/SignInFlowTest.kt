/*
 * Drives the entry screens from a cold launch. The tests cover sign-in with bad and good input,
 * sign-up through name, course and email, a country change, a refused token, a forced update and
 * logout. The backend started once per class supplies the country, the SMS codes read back with
 * sentCode, and the minimumAppVersion switch. Each test installs a fresh AppDriver, and Koin is
 * stopped after it.
 */
package com.midalor.ui.fragment.login

import android.content.DialogInterface
import android.widget.TextView
import com.midalor.R
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.ui.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import com.midalor.teacher.R as AppR

/** Sign-in and sign-up from the app's start, on what the user types, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()
    /**
     * A getter, so every use reads the backend's current state object.
     */
    private val state get() = AppStartTest.backend.state

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    /** A first-time user on the splash, once the geo-IP country is shown with the sheet. */
    private fun splash() {
        app.launch().waitForDestination(AppR.id.fragment_splash)
        app.waitFor("the welcome sheet") { app.find("buttonRegister").isShown }
    }

    /**
     * Throws if tvError is not on the screen, so callers wait for it to show first.
     */
    private fun error() = (app.find("tvError") as TextView).text.toString()

    private fun sendCode(number: String) {
        app.type("inputPhone", number)
        app.tap("mbtContinue")
        app.waitForDestination(AppR.id.fragment_phone_confirmation)
    }

    @Test
    fun loginChecksTheNumberAndTheCodeThenGoesHome() {
        splash()
        // The country is already set to TR before the user picks anything.
        assertEquals("TR", SessionManager.getCountry()?.isoCode)
        app.tap("buttonLogin")
        app.waitForDestination(AppR.id.fragment_phone)

        // Two digits are refused with the number's error, and the screen stays where it is.
        app.type("inputPhone", "12")
        app.tap("mbtContinue")
        app.waitFor("the number's error") { app.find("tvError").isShown }
        assertEquals("Enter a valid phone number.", error())

        sendCode("5320000001")
        // A one-digit code is refused before the real code is typed.
        app.type("inputCode", "0")
        app.tap("mbtContinue")
        app.waitFor("the code's error") { app.find("tvError").isShown }

        // Looks up the code the backend sent for country code 90 and this number; the !! fails if
        // none was sent.
        app.type("inputCode", state.sentCode(90, "5320000001")!!)
        app.tap("mbtContinue")
        app.waitForDestination(AppR.id.fragment_home)
        assertTrue(SessionManager.token.isNotBlank())
    }

    @Test
    fun signUpCreatesTheAccount() {
        splash()
        app.tap("buttonRegister")
        app.waitForDestination(AppR.id.fragment_phone)
        sendCode("5327778899")
        app.type("inputCode", state.sentCode(90, "5327778899")!!)
        app.tap("mbtContinue")
        app.waitForDestination(AppR.id.fragment_name)

        app.type("inputName", "Ada")
        app.tap("mbtContinue")
        // Checked without waiting, so a first name alone must set the error within the same tap.
        assertTrue(app.find("tvError").isShown)
        app.type("inputName", "Ada Yilmaz")
        app.tap("mbtContinue")
        app.waitForDestination(AppR.id.fragment_select_course)

        app.waitFor("the courses") { app.find("Mathematics").isShown }
        app.tap("Mathematics")
        // A course with related courses tells the tutor she may get their questions too.
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)
        app.tap("buttonCta")
        app.waitForDestination(AppR.id.fragment_email)
        app.type("inputName", "ada@example")
        // An address with no dot after the @ keeps the continue button disabled.
        assertTrue(!app.find("mbtContinue").isEnabled)
        app.type("inputName", "ada@example.com")
        app.tap("mbtContinue")
        // Confirms the final sign-up dialog.
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)

        // A new tutor is not active yet: home sends her on to the onboarding steps.
        app.waitFor("the new tutor's profile") { SessionManager.tutorProfile?.firstName == "Ada" }
        // The full name typed earlier is split into first and last name.
        assertEquals("Yilmaz", SessionManager.tutorProfile?.lastName)
    }

    @Test
    fun aNewCountryAppliesItsLocaleOnTheSplash() {
        splash()
        app.tap("layoutChangeLocale")
        app.waitForDestination(AppR.id.fragment_country_selection)
        app.waitFor("the countries") { app.find("India").isShown }
        app.tap("India")
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)

        app.waitForDestination(AppR.id.fragment_splash)
        // Picking India stores its country code, 91.
        assertEquals(91, SessionManager.getCountry()?.code)
        // The country change must not carry the user on to the phone screen.
        assertNotEquals(R.id.fragment_phone, app.destination())
    }

    @Test
    fun anUnauthorizedSessionIsLoggedOutAfterTheDialog() {
        org.robolectric.RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        // This token was never issued through signIn, so the launch is met with the unauthorized
        // dialog.
        SessionManager.persistUser("revoked-token")

        app.launch()
        app.waitFor("the unauthorized dialog") { app.dialog() != null }
        // Merely dismissing the dialog is enough to log the session out.
        app.dialog()!!.dismiss()

        app.waitForDestination(AppR.id.fragment_splash)
        assertEquals(SessionManager.Status.LoggedOut, SessionManager.getSessionStatus())
    }

    @Test
    fun aNewerRequiredVersionOpensTheUpdateDialogAndTheStore() {
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000001"))
        AppStartTest.backend.minimumAppVersion = "99.0"
        try {
            // Home's first calls carry the backend's notice (the splash ignores it).
            app.launch().waitForDestination(AppR.id.dialog_update, timeoutMs = 15_000)
            app.tapDialog(DialogInterface.BUTTON_POSITIVE)
        } finally {
            // Reset in finally because later tests in the class share this backend.
            AppStartTest.backend.minimumAppVersion = null
        }
        val store = org.robolectric.Shadows.shadowOf(application).nextStartedActivity
        // Confirming the update opens the store's details page.
        assertTrue(store.data.toString().startsWith("https://play.google.com/store/apps/details"))
        // A forced update stays until the app is updated.
        app.stay(500)
        assertEquals(AppR.id.dialog_update, app.destination())
    }

    @Test
    fun logoutFromTheProfileReturnsToTheSplash() {
        org.robolectric.RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000001"))
        app.launch().waitForDestination(AppR.id.fragment_home, timeoutMs = 15_000)
        app.waitFor("the profile button") { app.find("ivProfile").isShown }
        app.tap("ivProfile")
        app.waitForDestination(AppR.id.fragment_profile)
        app.tap("buttonLogout")

        app.waitForDestination(AppR.id.fragment_splash)
        assertEquals(SessionManager.Status.LoggedOut, SessionManager.getSessionStatus())
        app.waitFor("the welcome sheet") { app.find("buttonLogin").isShown }
    }
}
