package com.midalor.data.socket

import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a socket.io [Socket] so that callers can connect, disconnect and emit without checking
 * its state first: connecting an active socket or disconnecting an inactive one does nothing.
 */
class SafeSocket(private val socket: Socket) {

    private var socketConnectionFailedEvent: ((String) -> Unit)? = null

    /**
     * Fires on every failed attempt, including each automatic reconnection attempt, with the
     * error's message (or its text when it has none).
     */
    private val connectErrorListener = Emitter.Listener { args ->
        val error = args.firstOrNull()
        val message = (error as? Throwable)?.message ?: error?.toString() ?: ""
        socketConnectionFailedEvent?.invoke(message)
    }

    init {
        socket.on(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
    }

    fun on(event: String, listener: Emitter.Listener) {
        socket.on(event, listener)
    }

    /**
     * Only the given listener instance is removed, so callers keep their listeners as fields.
     */
    fun off(event: String, listener: Emitter.Listener) {
        socket.off(event, listener)
    }

    /**
     * Sends [payload] as a JSON object. With [ack], the server's reply (its first argument, or
     * null) is passed to it. Before the socket connects, socket.io buffers the event and sends it
     * once connected.
     */
    fun emitEvent(event: String, payload: BaseEmit, ack: ((Any?) -> Unit)? = null) {
        val json = try {
            JSONObject(socketGson.toJson(payload))
        } catch (e: JSONException) {
            JSONObject()
        }
        if (ack == null) {
            socket.emit(event, json)
        } else {
            socket.emit(event, arrayOf<Any>(json), Ack { args -> ack(args.firstOrNull()) })
        }
    }

    /**
     * Replaces any earlier callback; a socket reports its failures to one callback only.
     */
    fun setSocketConnectionFailedEvent(event: (String) -> Unit) {
        socketConnectionFailedEvent = event
    }

    /**
     * Connects unless the socket is already connected or connecting.
     */
    fun safeConnect() {
        if (!socket.connected() && !socket.isActive) {
            socket.connect()
        }
    }

    /**
     * Disconnects (and stops reconnecting) when the socket is connected or connecting. The
     * listeners stay registered until [off] removes them.
     */
    fun safeDisconnect() {
        if (socket.connected() || socket.isActive) {
            socket.disconnect()
        }
    }
}
