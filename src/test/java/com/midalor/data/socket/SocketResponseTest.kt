/*
 * Checks response and its reified Array extension, which turn a socket listener's argument array
 * into a model. The first slot may hold a JSONObject or a JSON string. Unparsable text, a field of
 * the wrong type, an empty array and a null array all give null instead of throwing.
 */
package com.midalor.data.socket

import com.midalor.data.local.earn.AmountModel
import com.midalor.data.local.statistics.CompletedTasks
import com.midalor.data.local.statistics.Periods
import com.midalor.data.local.statistics.StatisticsComponent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocketResponseTest {

    @Test
    fun `a JSONObject payload becomes its model`() {
        val args = arrayOf<Any?>(JSONObject("""{"data": 7}"""))
        assertEquals(7, response(CompletedTasks::class.java, args)?.data)
    }

    @Test
    fun `nested lists are read into their element type`() {
        // The assertion reads ends off the first element, so the array's objects must be parsed
        // into the list's element type.
        val args = arrayOf<Any?>(JSONObject("""{"data":[{"starts":"2024-05-01","ends":"2024-05-07"}]}"""))
        val periods = response(Periods::class.java, args)
        assertEquals("2024-05-07", periods?.data?.first()?.ends)
    }

    @Test
    fun `the reified form reads the listener's own arguments`() {
        val args = arrayOf<Any?>("""{"amount": 12.5}""")
        assertEquals(12.5, args.response<AmountModel>()?.amount)
    }

    @Test
    fun `a malformed or missing payload gives null`() {
        assertNull(response(CompletedTasks::class.java, arrayOf<Any?>("not json {")))
        // data holds a string where CompletedTasks reads a number, and that mismatch gives null
        // just as malformed text does.
        assertNull(response(CompletedTasks::class.java, arrayOf<Any?>("""{"data": "many"}""")))
        assertNull(response(CompletedTasks::class.java, arrayOf<Any?>()))
        assertNull(response(CompletedTasks::class.java, null))
    }

    @Test
    fun `a components payload without data gives an empty list`() {
        // An empty object still yields a component whose data list exists with size 0, so the
        // assertion fails on a null list.
        val component = response(StatisticsComponent::class.java, arrayOf<Any?>(JSONObject("{}")))
        assertEquals(0, component?.data?.size)
    }
}
