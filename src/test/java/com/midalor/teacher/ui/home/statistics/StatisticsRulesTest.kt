/*
 * Checks what the statistics view model emits on the statistics socket, the earning chart the
 * detail fragment builds from a socket event, and how the section adapter rebinds recycled rows
 * and cells. A Socket subclass that never connects records each emit as the event name with its
 * first argument's text. The view model gets it through a dynamic proxy of the socket interface.
 * Server events are replayed by calling the socket's listeners directly and then idling the main
 * looper. Koin serves this same view model instance.
 */
package com.midalor.teacher.ui.home.statistics

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.statistics.ComponentModel
import com.midalor.data.local.statistics.KeyValue
import com.midalor.data.local.statistics.StatisticsComponentModel
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.lang.reflect.Proxy
import java.net.URI
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What StatisticsViewModel sends on the statistics socket, the detail's chart from its events, and the sections' grids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatisticsRulesTest {

    /** A socket that never connects: it keeps what the app emits, and the test plays the server's events. */
    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * connect and disconnect return the socket itself without calling the base implementation, and
     * emit only records, so nothing goes over the network.
     */
    private val socket = object : Socket(Manager(URI("http://127.0.0.1:1")), "/", null) {
        override fun connect(): Socket = this
        override fun disconnect(): Socket = this
        override fun emit(event: String, vararg args: Any?): Emitter = apply { sent += event to args.first().toString() }
    }
    /**
     * Only the statistics-socket getter answers, with the fake socket wrapped in SafeSocket; every
     * other call through the interface gets null.
     */
    private val model = StatisticsViewModel(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KunduzSocket::class.java)) { _, m, _ ->
        if (m.name == "getTutorStatisticsSocket") SafeSocket(socket) else null
    } as KunduzSocket)

    /**
     * Calls each registered listener on the test thread with the parsed payload, then idles the
     * main looper so work posted to it, such as LiveData updates, runs before the assertions.
     */
    private fun receive(event: String, json: String) {
        socket.listeners(event).forEach { it.call(JSONObject(json)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        SessionManager.init(RuntimeEnvironment.getApplication())
        startKoin { modules(module { single { model } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun periodAndDatesAreEmittedOnTheOpenSocketWithAFreshList() {
        model.connectSocket()
        // Connecting emits a single initialize event with an empty object; a completed_tasks event
        // of 3 then fills the key list.
        assertEquals(listOf("initialize" to "{}"), sent)
        receive("completed_tasks", """{"data": 3}""")
        val weekly = model.keyModel.value!!
        assertEquals(3, weekly.single { it.key == "completed_tasks" }.value)

        model.getPeriod("monthly")
        shadowOf(Looper.getMainLooper()).idle()
        // Changing the period clears the key list and then emits change_period. The next event
        // fills a new list: it holds 7, while the earlier weekly list still holds 3.
        assertNull(model.keyModel.value)
        assertEquals("change_period" to """{"period":"monthly"}""", sent.last())
        receive("completed_tasks", """{"data": 7}""")
        assertEquals(listOf(7), model.keyModel.value!!.map { it.value })
        assertEquals(listOf(3), weekly.map { it.value })

        model.getPeriod("weekly")
        assertEquals("change_period" to """{"period":"weekly"}""", sent.last())
        model.changedDates("2024-05-06", "2024-05-12")
        assertEquals("change_dates" to """{"starts":"2024-05-06","ends":"2024-05-12"}""", sent.last())

        // Once a period was chosen the screen keeps its socket: leaving does not take it down.
        model.disconnectSocket()
        // After disconnectSocket the listeners remain and the record still holds four emits:
        // initialize, two change_period and one change_dates.
        assertTrue(socket.hasListeners("completed_tasks"))
        assertEquals(4, sent.size)
    }

    @Test
    fun theChartHasOneBarADayWithTheDaysEarnings() {
        model.connectSocket()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val detail = StatisticsDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("list", arrayListOf(StatisticsComponentModel(listOf(ComponentModel("earned_tasks", "Task earnings", "total_earning")))))
                putSerializable("title", "Total earning")
                putSerializable("type", "total_earning")
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()

        receive("total_earning_chart", """{"data": {
            "2024-05-06": {"earned_tasks": 10.5, "earned_referral": 2.0},
            "2024-05-07": {},
            "2024-05-08": {"earned_tasks": 3.0, "earned_complete_bonus": 5.0}}}""")

        val chart = activity.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.barChart)
        val bars = chart.data.dataSets.single()
        // Each date becomes one bar at x 0, 1 and 2, and its height is the sum of all that day's
        // fields: 10.5 + 2.0 = 12.5, an empty day gives 0, and 3.0 + 5.0 = 8.
        assertEquals(listOf(0f to 12.5f, 1f to 0f, 2f to 8f), (0 until bars.entryCount).map { bars.getEntryForIndex(it).let { e -> e.x to e.y } })
        // The axis labels rewrite each year-month-day key as day-month-two-digit-year.
        assertEquals(listOf("06-05-24", "07-05-24", "08-05-24"), (0..2).map { chart.xAxis.valueFormatter.getAxisLabel(it.toFloat(), chart.xAxis) })
        assertEquals(0f, chart.axisLeft.axisMinimum)
        assertEquals("0", chart.data.valueFormatter.getFormattedValue(0f))
    }

    @Test
    fun aRecycledSectionRowShowsOnlyItsOwnSectionsCells() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = StatisticsComponentAdapter()
        adapter.setValueList(arrayListOf(KeyValue("answered_task_count", 3)))
        adapter.setList(arrayListOf(
            StatisticsComponentModel(listOf(ComponentModel("answered_task_count", "Answered")), "Double"),
            StatisticsComponentModel(listOf(ComponentModel("rating", "Rating")), "Double"),
            StatisticsComponentModel(null, "Double")))
        // A single row holder is created and reused for every section, so binding the sections
        // into it one after another exercises recycling.
        val row = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        val grid = row.itemView.findViewById<RecyclerView>(R.id.duoRecyclerView)
        // Created on first use, which comes after showCell has bound the row. It is then reused
        // for later sections.
        val cell by lazy { (grid.adapter as DuoTypeAdapter).createViewHolder(grid, 0) }
        fun showCell(section: Int): Pair<String, String> {
            adapter.bindViewHolder(row, section)
            (grid.adapter as DuoTypeAdapter).bindViewHolder(cell, 0)
            return cell.itemView.findViewById<TextView>(R.id.tvTitle).text.toString() to
                cell.itemView.findViewById<TextView>(R.id.tvValue).text.toString()
        }

        // The answered count takes its value from the value list. The rating has no entry there,
        // so the reused cell must show an empty value rather than keep the previous 3.
        assertEquals("Answered" to "3", showCell(0))
        // A figure with no value yet, in the recycled cell
        assertEquals("Rating" to "", showCell(1))
        // A section without items, in the recycled row
        adapter.bindViewHolder(row, 2)
        // Binding the section whose item list is null leaves the recycled grid with no items.
        assertEquals(0, grid.adapter!!.itemCount)
    }
}
