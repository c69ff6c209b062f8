/*
 * Checks how the rush hour screen responds to joining a campaign. The fragment is hosted alone in
 * a bare AppCompatActivity, and only its view model is declared in Koin. Each test starts its own
 * Backend. setUp builds a Retrofit KunduzService against it, whose authToken getter returns the
 * current token field, so a test switches tutor by assigning token before opening a screen.
 * newTutor signs a tutor up directly on the backend state. openAndJoin adds the fragment,
 * optionally waits for the campaign detail, and taps Join. waitFor pumps the main looper until a
 * condition holds. tearDown stops Koin before the backend.
 */
package com.midalor.teacher.ui.home.earn

import android.app.Application
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.midalor.data.di.ApiParamsProvider
import com.midalor.data.di.createGson
import com.midalor.data.di.createOkHttpClient
import com.midalor.data.di.createRetrofit
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.remote.repository.KunduzService
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.home.earn.rushhour.RushHourFragment
import com.midalor.teacher.ui.home.earn.rushhour.RushHourViewModel
import com.segment.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** The rush hour screen's answer to each join outcome the stand-in gives (campaign 7, quota 2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignJoinOutcomesTest {

    /**
     * Started fresh in setUp for every test, so tutors and joins never carry over from one test to
     * the next.
     */
    private lateinit var backend: Backend
    /**
     * Empty until a test signs a tutor up. The params getter hands out whatever this field holds
     * at the moment it is read.
     */
    private var token = ""
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        AppDriver().install()
        Analytics.setSingletonInstance(Analytics.Builder(app, "test").build())
        SessionManager.init(app)
        // Only the base URL and the token come from the test. The language, the ISO code and the
        // app version are fixed values, and the second base URL is empty.
        val params = object : ApiParamsProvider {
            override val apiBaseUrl get() = backend.baseUrl
            override val kaiApiBaseUrl get() = ""
            override val language get() = "tr"
            override val languageIsoCode get() = "tr-TR"
            override val authToken get() = token
            override val appVersion get() = "6.2.7"
        }
        val service = createRetrofit(createOkHttpClient(params), createGson(), backend.baseUrl).create(KunduzService::class.java)
        // Only the rush hour view model is declared, so this module is everything the fragment can
        // get from Koin here.
        startKoin { modules(module { viewModel { RushHourViewModel(KunduzRepository(service)) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** A new tutor, signed up on the stand-in; returns the token. */
    private fun newTutor(number: String): String = synchronized(backend.state) {
        // The whole sign-up runs under the state's lock. It sends a code, confirms it with the
        // code the backend recorded for country code 90 and this number, then creates a teacher
        // with course 1. The returned auth token is what the tests put in token.
        val phoneId = backend.state.sendPhoneCode(JsonObject().apply { addProperty("phone_number", number); addProperty("country_code", 90) })
            .get("phone_number_id").asInt
        backend.state.confirmPhoneCode(JsonObject().apply { addProperty("phone_number_id", phoneId); addProperty("code", backend.state.sentCode(90, number)) })
        backend.state.createTeacher(JsonObject().apply {
            addProperty("phone_number_id", phoneId); addProperty("email", "$number@example.com"); add("courses", JsonArray().apply { add(1) })
        }).get("auth_token").asString
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // The wait gives up after ten seconds of wall time.
        val end = System.currentTimeMillis() + 10_000
        // A condition that throws counts as not done yet, so the loop keeps going while views or
        // dialogs are still missing. Each pass runs pending main-looper work, then sleeps 50 ms so
        // the network threads can answer.
        while (System.currentTimeMillis() < end && !runCatching(done).getOrDefault(false)) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(50)
        }
        // This last check is called without runCatching, so on a timeout an exception thrown by
        // the condition surfaces instead of the assertion message.
        assertTrue("timed out waiting for $what", done())
    }

    /** Opens campaign 7 as the push does, waits for its detail unless [early], runs [beforeJoin], then taps Join. */
    private fun openAndJoin(early: Boolean = false, beforeJoin: () -> Unit = {}): RushHourFragment {
        // The theme is set before setup, so the fragment's views inflate with the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(com.midalor.R.style.AppTheme) }.setup().get()
        val fragment = RushHourFragment().apply { arguments = bundleOf("campaign_id" to "7") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With early set, Join is tapped before the detail can have arrived, which is the case the
        // second test needs.
        if (!early) waitFor("the campaign") { fragment.binding.tvTitle.text == "Evening rush" }
        beforeJoin()
        fragment.binding.btnJoin.performClick()
        return fragment
    }

    private fun title(fragment: RushHourFragment) = fragment.binding.tvTitle.text.toString()

    @Test
    fun aJoinStartsTheCampaignARepeatSaysSoAndAFullCampaignShowsTheQuotaScreen() {
        token = newTutor("5320000101")
        val joined = openAndJoin()
        waitFor("the start screen") { title(joined) == app.getString(R.string.rush_hour_campaign_screen_start_title) }
        assertEquals(app.getString(R.string.rush_hour_campaign_screen_start_cta_label), joined.binding.btnJoin.text.toString())

        // A second screen for the same tutor, whose join the backend has already recorded.
        val again = openAndJoin()
        waitFor("the already joined dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "You already joined this campaign."
        }
        assertEquals("Evening rush", title(again))

        // A second tutor fills the quota of 2; a third one is turned away.
        newTutor("5320000102").let { second -> synchronized(backend.state) { backend.state.participate(backend.state.teacherFor(second)!!, "7") } }
        // The third tutor's token is assigned before its screen opens, so all of that screen's
        // requests carry it.
        token = newTutor("5320000103")
        val full = openAndJoin()
        waitFor("the quota screen") { title(full) == app.getString(R.string.rush_hour_campaign_screen_quota_fail_title) }
    }

    @Test
    fun aJoinTappedBeforeTheDetailHasArrivedJoinsTheCampaign() {
        token = newTutor("5320000104")
        openAndJoin(early = true)
        // This checks the backend's record instead of the screen, because the join was tapped
        // before any detail was shown.
        waitFor("the join") { synchronized(backend.state) { backend.state.teacherFor(token)!!.campaigns.containsKey("7") } }
    }

    @Test
    fun aJoinThatNeverReachesTheServerLeavesTheCampaignOpenToJoin() {
        token = newTutor("5320000105")
        // The backend stops after the detail has shown and just before the tap, so only the join
        // request goes unanswered.
        val fragment = openAndJoin { backend.stop() }
        // This passes once a dialog exists and is no longer showing. A null latest dialog compares
        // unequal to false and keeps the wait going.
        waitFor("the failed join") { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals("Evening rush", title(fragment))
        // The fragment's join flag stays true, so the tutor can try again.
        assertTrue(fragment.canParticipateBonus)
    }
}
