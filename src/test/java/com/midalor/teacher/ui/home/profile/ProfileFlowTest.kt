/*
 * Walks the profile screens of the full app against the class-wide shared backend. profile() signs
 * in and opens the profile from home. Each test then reads fields by view key through text(), and
 * moves between destinations by tapping, waiting for each destination before reading it. The tutor
 * getter signs in again on every read and looks up the backend's record, so assertions on it see
 * the backend's latest state.
 */
package com.midalor.teacher.ui.home.profile

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.teacher.ui.signedIn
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
import org.robolectric.annotation.experimental.LazyApplication

/** Deniz's profile from home: its rows, the personal information and e-mail change, the quality guidelines, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()
    /**
     * A getter, not a stored value: each read signs in and returns the backend's current record
     * for that tutor.
     */
    private val deniz get() = AppStartTest.backend.state.teacherFor(AppStartTest.signIn("5320000001"))!!

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    private fun profile() {
        app.signedIn("5320000001")
        app.tap("ivProfile")
        app.waitForDestination(R.id.fragment_profile)
    }

    private fun text(key: String) = (app.find(key) as TextView).text.toString()

    @Test
    fun theProfileShowsTheTutorAndItsRows() {
        profile()
        assertEquals("Deniz Kaya", text("textTeacherName"))
        assertEquals("deniz@example.com", text("textEmail"))
        // Uses contains rather than equals, so other text around the version is allowed.
        assertTrue(text("textAppVersion").contains("6.2.7(600207)"))
        listOf("buttonPersonalInfo", "buttonPayoutInfo", "buttonQuality", "buttonFollowUp", "buttonTerms", "buttonLiveChat", "buttonLogout")
            .forEach { assertTrue(it, app.find(it).isShown) }
    }

    @Test
    fun thePersonalInformationChangesAndVerifiesTheEmail() {
        profile()
        app.tap("buttonPersonalInfo")
        app.waitForDestination(R.id.fragment_personal_info)
        assertEquals("Kaya", text("textSurname"))
        app.tap("textEmail")
        app.waitForDestination(R.id.fragment_tutor_email_verification)
        // Typed on the verification screen that the email row opens.
        app.type("inputName", "deniz.kaya@example.com")
        app.tap("buttonCta")
        app.waitForDestination(R.id.fragment_personal_info)
        app.waitFor("the new e-mail") { text("textEmail") == "deniz.kaya@example.com" }
        // The stored session profile is checked too, not only the text on screen.
        assertEquals("deniz.kaya@example.com", SessionManager.tutorProfile?.email)
        // Read from the backend's record of the tutor, not from the app.
        assertTrue(deniz.emailSent)

        // Back on the inbox, the toast says the verification e-mail is sent.
        repeat(2) { app.activity.onBackPressedDispatcher.onBackPressed(); app.idle() }
        app.waitForDestination(R.id.fragment_home)
        app.waitFor("the sent toast") { text("toastDesc") == app.activity.getString(R.string.verification_email_successfully_sent_alert_text) }
    }

    @Test
    fun theQualityGuidelinesOpenReadOnly() {
        profile()
        app.tap("buttonQuality")
        app.waitForDestination(R.id.fragment_onboarding_quality_guideline)
        app.waitFor("the guideline rows") { app.find("textViewTitle").isShown }
        app.tap("textViewTitle")
        app.waitForDestination(R.id.fragment_doubt_solving_reporting_guideline)
        // Waits for the pager to have at least one page. A missing adapter counts as zero pages.
        app.waitFor("the guideline pages") { ((app.find("viewPagerGuidelines") as ViewPager2).adapter?.itemCount ?: 0) > 0 }

        // Read only: Next pages through and, on the last page, goes back to the list without confirming.
        val pages = (app.find("viewPagerGuidelines") as ViewPager2).adapter!!.itemCount
        // One tap per page. The last tap is the one that leaves the pager.
        repeat(pages) { app.tap("buttonNext") }
        app.waitForDestination(R.id.fragment_onboarding_quality_guideline)
    }
}
