@file:JvmName("SocketResponse")

package com.midalor.data.socket

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Dates in payloads are read as ISO-8601 (Gson's fallback), e.g. 2024-05-01T10:15:30Z.
 */
@PublishedApi
internal val socketGson = Gson()

/**
 * Turns the first argument of a socket event (a JSONObject, JSONArray or JSON text) into [clazz].
 * Gives null when the event has no argument, or when the payload does not parse as [clazz]; the
 * listeners drop such events.
 */
fun <T> response(clazz: Class<T>, args: Array<out Any?>?): T? {
    val payload = args?.firstOrNull() ?: return null
    return try {
        socketGson.fromJson(payload.toString(), clazz)
    } catch (e: JsonParseException) {
        null
    }
}

/**
 * The same as [response] for the listener's own arguments: `args.response<AmountModel>()`.
 */
inline fun <reified T> Array<out Any?>.response(): T? = response(T::class.java, this)
