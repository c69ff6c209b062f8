package com.midalor.teacher.ui

import com.google.gson.JsonObject
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.TeacherApplication
import com.midalor.teacher.ui.signup.splash.SplashFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.Backend

/**
 * The app started as Android starts it: the application from the manifest (TeacherApplication,
 * with its real SDKs) and the launcher activity, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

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

        /** A verified phone number's id, the way the app gets one: a code by SMS, then the code. */
        private fun verify(number: String, countryCode: Int): JsonObject {
            val sent = backend.state.sendPhoneCode(JsonObject().apply {
                addProperty("phone_number", number)
                addProperty("country_code", countryCode)
            })
            return backend.state.confirmPhoneCode(JsonObject().apply {
                addProperty("phone_number_id", sent.get("phone_number_id").asInt)
                addProperty("code", backend.state.sentCode(countryCode, number))
            }).apply { addProperty("phone_number_id", sent.get("phone_number_id").asInt) }
        }

        /** Signs a seeded tutor in; returns the session token. */
        fun signIn(number: String, countryCode: Int = 90): String = verify(number, countryCode).get("auth_token").asString

        /** Creates a new tutor (status PE, onboarding ahead) for a new number; returns the session token. */
        fun signUp(number: String, countryCode: Int = 90): String {
            val phoneId = verify(number, countryCode).get("phone_number_id").asInt
            return backend.state.createTeacher(JsonObject().apply {
                addProperty("phone_number_id", phoneId)
                addProperty("first_name", "Ada")
                addProperty("last_name", "Yilmaz")
                addProperty("email", "ada@example.com")
                add("courses", com.google.gson.JsonArray().apply { add(1) })
            }).get("auth_token").asString
        }

        fun turkey() = CountryResponse(
            id = 1, code = 90, countryName = "Türkiye", flag = null, isoCode = "TR", language = null, currency = null, config = null
        )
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
    fun firstTimeUserSeesTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() is TeacherApplication)
        assertEquals(SessionManager.Status.FirstTimeOpen, SessionManager.getSessionStatus())

        app.launch().waitForDestination(R.id.fragment_splash)

        assertTrue(app.shown() is SplashFragment)
        assertTrue(app.shown()!!.requireView().isShown)
    }

    @Test
    fun signedInTutorGoesOnToHome() {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(turkey())
        SessionManager.persistUser(signIn("5320000001"))
        assertEquals(SessionManager.Status.LoggedIn, SessionManager.getSessionStatus())

        // The splash waits 2 s for a returning tutor, then the home destination follows.
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)

        app.waitFor("the profile") { SessionManager.tutorProfile != null }
        assertEquals("Deniz", SessionManager.tutorProfile?.firstName)
    }
}
