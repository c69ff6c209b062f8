/*
 * Drives the app through the statistics tab, its earning detail and the home earnings header for
 * one seeded tutor, checking figures the backend computes from a single answered task. Before the
 * class runs, the shared backend is started and the tutor is assigned a task and answers it. Each
 * test then installs the app, signs in, taps through and polls until the expected text or chart
 * appears.
 */
package com.midalor.teacher.ui.home.statistics

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.teacher.ui.signedIn
import java.util.Calendar
import java.util.TimeZone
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The statistics tab and its detail, computed by the stand-in from the tasks Ece answered. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h800dp")
class StatisticsFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            AppStartTest.startBackend()
            // Ece has answered one task today (it pays 4.5).
            val state = AppStartTest.backend.state
            // Holding the state's monitor keeps sign-in, assignment and answer together with
            // respect to any other code that locks the same state.
            synchronized(state) {
                val ece = state.teacherFor(AppStartTest.signIn("5320000002"))!!
                state.answer(ece, state.assignTask(ece)!!.get("id").asLong, JsonObject().apply {
                    add("media_urls", JsonArray().apply { add("http://127.0.0.1/answer.png") }); addProperty("difficulty", 1)
                })
            }
        }

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()
    /**
     * Matches either a dot or a comma before the 5, so the check holds whichever decimal separator
     * the amount is formatted with.
     */
    private val earned = Regex("4[.,]5")

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    private fun statisticsTab() {
        app.signedIn("5320000002")
        app.tap("navigation_stats")
        // The value view sits in the same parent as the label, so the wait ends once the figure
        // beside that label shows the earned amount.
        app.waitFor("the total earning") { (app.find("Total earning").parent as android.view.View).findViewById<TextView>(R.id.tvValue).text.contains(earned) }
    }

    /**
     * Counts the entries of the chart's first data set, and gives 0 while the chart has no data
     * yet, so the waits keep polling instead of throwing.
     */
    private fun bars() = (app.find("barChart") as BarChart).data?.dataSets?.first()?.entryCount ?: 0

    /** Days from the period's first day to today (UTC, as the stand-in counts them). */
    private fun daysSince(field: Int, first: Int) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).let { now ->
        val start = (now.clone() as Calendar).apply { firstDayOfWeek = Calendar.MONDAY; while (get(field) != first) add(Calendar.DAY_OF_MONTH, -1) }
        ((now.timeInMillis - start.timeInMillis) / 86_400_000).toInt() + 1
    }

    @Test
    fun theStatisticsTabShowsTheTotalsOfTheStatisticsSocket() {
        statisticsTab()
        assertTrue(app.screen(), app.find("Completed").isShown)
    }

    @Test
    fun theEarningDetailShowsWeeklyAndMonthlyChartsOfTheDays() {
        statisticsTab()
        app.tap("Total earning")
        app.waitForDestination(R.id.fragment_detail_stats)
        // One bar is expected for each day from Monday through today; on a Wednesday that is three
        // bars.
        app.waitFor("the weekly chart") { bars() == daysSince(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        assertTrue((app.find("tvPrice") as TextView).text.contains(earned))

        app.tap("tvMonthly")
        // The monthly chart should hold one bar per day from the 1st through today, e.g. 15 bars
        // on the 15th, and its date label should end in the current year.
        app.waitFor("the monthly chart") { bars() == daysSince(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), (app.find("tvDate") as TextView).text.takeLast(4).toString())
    }

    @Test
    fun homesEarningsHeaderListsThePayments() {
        app.signedIn("5320000002")
        app.waitFor("the week's earning") { (app.find("tvTabEarn") as TextView).text.contains(earned) }
        app.tap("tvTabEarn")
        // The payments list is in a popup window rather than the activity, so it is reached
        // through the application's latest popup and counted as 0 until that popup and its list
        // exist.
        app.waitFor("the payments") {
            (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.rvLastEarn)?.adapter?.itemCount ?: 0) > 0
        }
    }
}
