/*
 * STAND-IN for the tutor app's socket.io backend (part of the backend stand-in, see Backend.kt).
 * One netty-socketio server on 127.0.0.1 answers every path KunduzSocketImpl connects to (they all
 * start with /socket/); the path a client connected to picks what it is sent. Each payload is
 * computed from BackendState for the tutor whose token is in the Authorization header, sent on
 * connect (and on "initialize" / a period change), and sent again whenever it changes.
 */
package stubs.backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelPipeline
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.QueryStringDecoder
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SocketServer(private val state: BackendState, private val mediaUrl: (String) -> String, port: Int = 0) {

    private val port: Int = if (port != 0) port else ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }

    /** Where the app's sockets must point (`backend.socket.url`), with a trailing slash. */
    val baseUrl: String = "http://127.0.0.1:${this.port}/"

    private val jackson = ObjectMapper()

    /** What one connected client looks at, and what it was last sent (event -> JSON text). */
    private class Session(val path: String, val token: String?) {
        var period: String = "weekly"
        var dates: Pair<String, String>? = null
        val sent = ConcurrentHashMap<String, String>()
    }

    private val sessions = ConcurrentHashMap<SocketIOClient, Session>()

    private val server = SocketIOServer(Configuration().apply {
        hostname = "127.0.0.1"
        this.port = this@SocketServer.port
        context = CONTEXT
    }).apply { setPipelineFactory(PathInitializer()) }

    /**
     * netty-socketio answers the handshake on its context path only ("/socket/"), while the app
     * connects to one path per feed: each request under /socket/ is handed on as "/socket/" with
     * the path it asked for in a header, which the connect listener reads.
     */
    private class PathInitializer : SocketIOChannelInitializer() {
        override fun addSocketioHandlers(pipeline: ChannelPipeline) {
            super.addSocketioHandlers(pipeline)
            pipeline.addBefore(AUTHORIZE_HANDLER, "socket-path", object : ChannelInboundHandlerAdapter() {
                override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
                    if (msg is FullHttpRequest) {
                        val decoder = QueryStringDecoder(msg.uri())
                        if (decoder.path().startsWith("$CONTEXT/") && decoder.path() != "$CONTEXT/") {
                            msg.headers().set(PATH_HEADER, decoder.path())
                            msg.setUri("$CONTEXT/" + msg.uri().substring(decoder.rawPath().length))
                        }
                    }
                    ctx.fireChannelRead(msg)
                }
            })
        }
    }

    private val refresher = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "socket-stand-in").apply { isDaemon = true } }

    init {
        server.addConnectListener { client ->
            val path = client.handshakeData.httpHeaders.get(PATH_HEADER).orEmpty().trimEnd('/')
            val token = client.handshakeData.httpHeaders.get("Authorization")?.removePrefix("Token")?.trim()
            val teacher = synchronized(state) { state.teacherFor(token) }
            if (teacher == null) {
                client.disconnect()
            } else {
                sessions[client] = Session(path, token)
                // Sent once the connect ack has gone out: socket.io-client 2.1.0 hands events that
                // arrive before it to the listeners with the event name as their first argument.
                refresher.schedule({ runCatching { push(client, force = true) } }, 100, TimeUnit.MILLISECONDS)
            }
        }
        server.addDisconnectListener { client -> sessions.remove(client) }
        server.addEventListener("initialize", Map::class.java) { client, _, _ -> push(client, force = true) }
        // The lobby asks for the resident status; the ack tells it the status was sent.
        server.addEventListener("receive_status_update", Map::class.java) { client, _, ack ->
            push(client, force = true)
            if (ack.isAckRequested) ack.sendAckData(sessions.containsKey(client))
        }
        server.addEventListener("change_period", Map::class.java) { client, data, _ ->
            sessions[client]?.let { s ->
                s.period = data?.get("period")?.toString() ?: s.period
                s.dates = null
                push(client, force = true)
            }
        }
        server.addEventListener("change_dates", Map::class.java) { client, data, _ ->
            sessions[client]?.let { s ->
                val starts = data?.get("starts")?.toString()
                val ends = data?.get("ends")?.toString()
                if (starts != null && ends != null && day(starts) != null && day(ends) != null) s.dates = starts to ends
                push(client, force = true)
            }
        }
    }

    fun start(): SocketServer {
        server.start()
        refresher.scheduleWithFixedDelay({ sessions.keys.forEach { runCatching { push(it, force = false) } } }, 500, 500, TimeUnit.MILLISECONDS)
        return this
    }

    fun stop() {
        refresher.shutdownNow()
        server.stop()
    }

    /** Sends the client's events; without [force] only those whose payload changed since last sent. */
    private fun push(client: SocketIOClient, force: Boolean) {
        val s = sessions[client] ?: return
        val events = synchronized(state) {
            val t = state.teacherFor(s.token) ?: return
            eventsFor(s, t)
        }
        events.forEach { (event, payload) ->
            val text = payload.toString()
            if (force || s.sent[event] != text) {
                s.sent[event] = text
                client.sendEvent(event, jackson.readValue(text, Any::class.java))
            }
        }
    }

    private fun eventsFor(s: Session, t: BackendState.Teacher): List<Pair<String, JsonElement>> = when {
        s.path == "/socket/teacher/inbox" -> listOf("inbox" to json("data" to inbox(t)))
        s.path == "/socket/teacher/queue" -> listOf("count" to json("data" to state.waitingTaskCount(t)))
        s.path == "/socket/teacher/statistics" -> statistics(s, t)
        s.path == "/socket/teacher/assign/lobby" -> listOf("status_update" to residentInfo(t))
        else -> emptyList()
    }

    private companion object {
        const val CONTEXT = "/socket"
        const val PATH_HEADER = "X-Socket-Path"
    }

    // ---- inbox: one conversation per task the tutor has had, newest first ----

    private fun inbox(t: BackendState.Teacher): List<JsonElement> =
        (t.history + listOfNotNull(t.current)).sortedByDescending { it.finishedAt ?: it.assignedAt }.map { a ->
            json(
                "uuid" to "chat-${a.id}",
                "title" to (state.course(a.courseId)?.get("name")?.asString ?: "Question #${a.task.get("question_id").asInt}"),
                "subtitle" to a.state,
                "thumbnail" to a.task.get("image")?.asString?.let(mediaUrl),
                "date_updated" to (a.finishedAt ?: a.assignedAt)
            )
        }

    // ---- lobby: the resident status and its active intervals ----

    private fun residentInfo(t: BackendState.Teacher): JsonElement = json(
        "status" to t.residentStatus, "resident_type" to "qa",
        "activated_at" to t.residentStates.lastOrNull()?.get(0), "deactivated_at" to t.residentStates.lastOrNull()?.get(1),
        "states" to t.residentStates.map { json("activated_at" to it[0], "deactivated_at" to it[1]) }
    )

    // ---- statistics of the finished tasks in the chosen period ----

    private fun dayFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun day(text: String): Date? = runCatching { dayFormat().parse(text) }.getOrNull()

    private fun startOfDay(cal: Calendar) = cal.apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** The period as first and last day: this week from Monday, this month from the 1st, or the dates sent. */
    private fun range(s: Session): Pair<String, String> {
        s.dates?.let { return it }
        val f = dayFormat()
        val cal = startOfDay(Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US))
        val today = f.format(cal.time)
        if (s.period == "monthly") cal.set(Calendar.DAY_OF_MONTH, 1) else {
            cal.firstDayOfWeek = Calendar.MONDAY
            while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) cal.add(Calendar.DAY_OF_MONTH, -1)
        }
        return f.format(cal.time) to today
    }

    /** The last four weeks, Monday to Sunday, newest first. */
    private fun periods(): List<JsonElement> {
        val f = dayFormat()
        val cal = startOfDay(Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US))
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) cal.add(Calendar.DAY_OF_MONTH, -1)
        return (0 until 4).map {
            val starts = f.format(cal.time)
            cal.add(Calendar.DAY_OF_MONTH, 6)
            val ends = f.format(cal.time)
            cal.add(Calendar.DAY_OF_MONTH, -13)
            json("starts" to starts, "ends" to ends)
        }
    }

    private fun statistics(s: Session, t: BackendState.Teacher): List<Pair<String, JsonElement>> {
        val f = dayFormat()
        val (starts, ends) = range(s)
        val done = t.history.filter { a -> a.finishedAt?.let { f.format(it) in starts..ends } == true }
        val completed = done.filter { it.state == "completed" }
        val earned = done.sumOf { it.earned }
        val today = f.format(Date())
        val chart = JsonObject()
        done.filter { it.earned > 0 }.sortedBy { it.finishedAt }.groupBy { f.format(it.finishedAt!!) }.forEach { (d, list) ->
            chart.add(d, json("earned_tasks" to list.sumOf { it.earned }))
        }
        fun cell(type: String, name: String) = json("type" to type, "name" to name)
        val components = listOf(
            json("items" to listOf(cell("total_earning", "Total earning"), cell("per_task_earning", "Per task earning"))),
            json("items" to listOf(cell("completed_tasks", "Completed"), cell("rejected_tasks", "Rejected"))),
            json("items" to listOf(cell("timed_out_tasks", "Timed out"), cell("reported_tasks", "Reported"))),
            json("items" to listOf(cell("chart", "Earnings")))
        )
        return listOf(
            "components" to json("data" to components),
            "periods" to json("data" to periods()),
            "current_period" to json("data" to "$starts - $ends"),
            "total_earning" to json("data" to earned),
            "earned_tasks" to json("data" to earned),
            "per_task_earning" to json("data" to if (completed.isEmpty()) 0.0 else earned / completed.size),
            "completed_tasks" to json("data" to completed.size),
            "rejected_tasks" to json("data" to done.count { it.state == "rejected" }),
            "today_rejected_tasks" to json("data" to t.history.count { it.state == "rejected" && it.finishedAt?.let(f::format) == today }),
            "timed_out_tasks" to json("data" to done.count { it.state == "timed_out" }),
            "reported_tasks" to json("data" to done.count { it.state == "reported" }),
            "total_earning_chart" to json("data" to chart)
        )
    }
}
