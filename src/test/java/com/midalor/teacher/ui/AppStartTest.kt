package com.midalor.teacher.ui

import com.google.gson.JsonObject
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.TeacherApplication
import com.midalor.teacher.ui.signup.splash.SplashFragment
import java.io.ByteArrayOutputStream
import java.io.PrintStream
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

        /** Signs a seeded tutor in the way the app does: a code by SMS (printed by the stand-in), then the code. */
        fun signIn(number: String, countryCode: Int = 90): String {
            val out = System.out
            val printed = ByteArrayOutputStream()
            System.setOut(PrintStream(printed, true))
            val sent = try {
                backend.state.sendPhoneCode(JsonObject().apply {
                    addProperty("phone_number", number)
                    addProperty("country_code", countryCode)
                })
            } finally {
                System.setOut(out)
            }
            val code = Regex("your code is (\\d+)").find(printed.toString())!!.groupValues[1]
            return backend.state.confirmPhoneCode(JsonObject().apply {
                addProperty("phone_number_id", sent.get("phone_number_id").asInt)
                addProperty("code", code)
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
}
