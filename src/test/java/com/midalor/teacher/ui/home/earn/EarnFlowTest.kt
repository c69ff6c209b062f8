/*
 * Runs the earn tab and the rush hour campaign through the full app against the class-wide shared
 * backend, and reads and changes that backend's state directly. Most tests sign in through
 * signedIn, switch to the earn tab and wait until both earn sections have text. They then tap a
 * control and wait until the backend state shows the result. Changes to tutor records are made
 * while holding the state's lock.
 */
package com.midalor.teacher.ui.home.earn

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.teacher.ui.signedIn
import java.util.Calendar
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

/** The earn tab of a QA resident (Deniz) and the rush hour campaign, against the stand-in's earn socket. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EarnFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()
    /**
     * A getter, so every read goes to the backend of the current class run.
     */
    private val state get() = AppStartTest.backend.state
    /**
     * Signs in through AppStartTest to get a token and looks the tutor up by it. The !! fails at
     * once if the backend has no tutor for that token.
     */
    private fun tutor(number: String) = state.teacherFor(AppStartTest.signIn(number))!!
    /**
     * Lazy, so the sign-in only happens in tests that use this tutor.
     */
    private val deniz by lazy { tutor("5320000001") }

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    private fun earnTab(number: String = "5320000001") {
        app.signedIn(number)
        app.waitFor("the earn tab") { app.find("navigation_earn").isShown }
        app.tap("navigation_earn")
        // Both texts are filled only once the earn data is on screen, so this waits for more than
        // the tab switch.
        app.waitFor("the earn sections") { text("tvReferralDetail").isNotEmpty() && text("tvRewardedCount").isNotEmpty() }
    }

    private fun text(key: String) = (app.find(key) as TextView).text.toString()

    @Test
    fun theEarnTabShowsTheSectionsOfTheEarnSocket() {
        earnTab()
        assertTrue(app.find("constraintRewarded").isShown)
        assertTrue(app.find("constraintSpesificHours").isShown)
        assertTrue(app.find("tvRewardedTitle").isShown)
        // The failure message carries the actual referral text.
        assertTrue(text("tvReferralDetail"), text("tvReferralDetail").contains("10"))
        assertEquals(1, (app.find("rvCampaign") as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aReachedRewardIsClaimedAndPaid() {
        // Deniz has answered one task: the "First answer" reward is reached.
        synchronized(state) {
            // The task is assigned and answered before earnTab runs, so the app only loads the
            // earn tab after the reward is already reached.
            state.answer(deniz, state.assignTask(deniz)!!.get("id").asLong, JsonObject().apply {
                add("media_urls", JsonArray().apply { add("http://127.0.0.1/answer.png") }); addProperty("difficulty", 1)
            })
        }
        earnTab()
        app.tap("tvClaim")
        // Checks the backend's payments, not the screen, for one whose title matches the reward.
        app.waitFor("the payment of the reward") { state.payments(deniz).any { it.asJsonObject.get("title").asString == "First answer" } }
    }

    @Test
    fun joiningACampaignMarksItJoined() {
        earnTab()
        app.tap("tvJoin")
        val join = app.activity.getString(R.string.earn_screen_rush_hour_campaign_join_cta_label)
        // Passes once no view can be found by the join label.
        app.waitFor("the campaign joined") { runCatching { app.find(join) }.isFailure }
        assertTrue(state.bonusCampaign(deniz, "7").get("participated").asBoolean)
    }

    @Test
    fun aMissedCampaignIsDismissed() {
        // Ece, made a QA resident, joined yesterday's evening rush and answered nothing in it.
        val ece = tutor("5320000002")
        synchronized(state) {
            ece.resident = true
            // Dated one day before now.
            ece.campaigns["7"] = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time
        }
        earnTab("5320000002")
        app.tap("imageButton")
        // Waits until 70 is in the tutor's dismissed set on the backend.
        app.waitFor("the campaign dismissed") { 70 in ece.dismissed }
        assertTrue(runCatching { app.find("imageButton") }.isFailure)
    }

    @Test
    fun aRushHourPushOpensTheCampaignAndJoinsIt() {
        app.signedIn("5320000002")
        // Fires the RushHour action directly, with campaign 7 in the bundle.
        ActionManager.fire(Action.RushHour, bundleOf("campaign_id" to "7"))
        app.waitForDestination(R.id.rushHourFragment)
        app.waitFor("the campaign") { text("tvTitle") == "Evening rush" }
        app.tap("btnJoin")
        app.waitFor("the start screen") { text("tvTitle") == app.activity.getString(R.string.rush_hour_campaign_screen_start_title) }
        // A second tap on the same button, once the start screen shows, leads back to home.
        app.tap("btnJoin")
        app.waitForDestination(R.id.fragment_home)
    }
}
