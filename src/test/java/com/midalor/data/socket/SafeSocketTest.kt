/*
 * Exercises SafeSocket over a real socket.io client aimed at a local port that was opened and
 * closed again, so every connect attempt fails without any server. Each test instance builds its
 * own raw socket with forceNew and no reconnection, and wraps it once in SafeSocket. tearDown
 * disconnects the raw socket so no client thread outlives its test. The tests check the failure
 * callback, that connect and disconnect act only in the matching state, and that on and off reach
 * the raw socket's listener list.
 */
package com.midalor.data.socket

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * No socket.io server here: the socket points at a closed local port, so connecting fails and
 * the failure callback fires.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SafeSocketTest {

    /**
     * ServerSocket(0) takes a free port from the OS and use closes it at once, so the number is
     * known but nothing listens there.
     */
    private val closedPort = ServerSocket(0).use { it.localPort }
    /**
     * forceNew keeps this client from sharing a cached manager with other tests, and reconnection
     * = false stops it retrying after the refused connection.
     */
    private val raw: Socket = IO.socket("http://127.0.0.1:$closedPort", IO.Options().apply {
        forceNew = true
        reconnection = false
        transports = arrayOf("websocket")
    })
    private val safe = SafeSocket(raw)

    @After
    fun tearDown() {
        raw.disconnect()
    }

    @Test
    fun `a failed connection reaches the failure callback`() {
        // The failure arrives on the client's own thread, so the test blocks on a latch for up to
        // 10 seconds instead of asserting at once.
        val latch = CountDownLatch(1)
        var message: String? = null
        safe.setSocketConnectionFailedEvent {
            message = it
            latch.countDown()
        }
        safe.safeConnect()
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertTrue(message != null)
    }

    @Test
    fun `connect and disconnect are guarded`() {
        safe.safeDisconnect() // never connected: nothing happens
        assertFalse(raw.isActive)
        safe.safeConnect()
        assertTrue(waitFor { raw.isActive }) // the client opens on its own event thread
        safe.safeConnect() // already connecting: no second attempt
        assertTrue(raw.isActive)
        safe.safeDisconnect()
        assertTrue(waitFor { !raw.isActive })
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), then checks once more so the final
     * state decides the result.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) { if (condition()) return true; Thread.sleep(20) }
        return condition()
    }

    @Test
    fun `on and off register exactly the given listener`() {
        var calls = 0
        val listener = Emitter.Listener { calls++ }
        safe.on("periods", listener)
        // Calls each listener the raw socket holds for "periods" directly, so calls is 1 only if
        // on added exactly one; after off the list must be empty.
        raw.listeners("periods").forEach { it.call(JSONObject()) }
        safe.off("periods", listener)
        assertEquals(1, calls)
        assertTrue(raw.listeners("periods").isEmpty())
    }
}
