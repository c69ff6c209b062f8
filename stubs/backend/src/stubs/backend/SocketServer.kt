/*
 * STAND-IN for the tutor app's socket.io backend (part of the backend stand-in, see Backend.kt).
 * One netty-socketio server on 127.0.0.1 answers every path KunduzSocketImpl connects to (they all
 * start with /socket/); the path a client connected to picks what it is sent. Each payload is
 * computed from BackendState for the tutor whose token is in the Authorization header, sent on
 * connect (and on "initialize" / a period change / an emit), and sent again whenever it changes.
 * The app's code names no chat event: the chat screen (ChatViewModel) listens to the stand-in's "channel" and
 * "message" and emits "send_message". The instant follow-up events have no listener in the app yet.
 *
 * Events by path (payload in brackets):
 * - teacher/inbox: "inbox" {data: [{uuid, title, subtitle, thumbnail, date_updated, status}]}, status being
 *   pending_answer, pending_rating, in_follow_up, liked, disliked (or rejected, rating_expired, in_audit);
 *   "unread_message_count" {count}: the student's chat messages since the tutor's last one, in every chat;
 *   "receive_assigned" {a NewTaskResponse}: once per task the stand-in hands an active QA resident waiting in the
 *   lobby (teacher/assign/lobby connected, as the search screen does).
 * - teacher/earning: "earning" {earning}: this week's earnings of finished tasks; "rewarded_count" {count, amount, type}:
 *   the reward levels reached and not claimed.
 * - teacher/queue: "count" {data}. teacher/statistics/: "components", "periods", "current_period" and one event a figure
 *   ({data}); emits change_period, change_dates. teacher/assign/lobby: "status_update" {resident info} and the bonus
 *   events; emits receive_status_update. teacher/earn/section: "sections", "bonus_components", "reward_components",
 *   "bonus_campaign_components", "referral_components"; emits dismiss. teacher/activity/summary/{id}: "earning_update",
 *   "completed_update", "satisfied_update", "bonuses_update", "duration_update". qanda/chat/{uuid}: "channel", "message";
 *   emits send_message. teacher/instant/followups: "assignment_allowed", "followup_task".
 */
package stubs.backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
        /** The last task sent as receive_assigned. */
        var assigned: Long? = null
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
        // The earn screen hides a campaign for good.
        server.addEventListener("dismiss", Map::class.java) { client, data, _ ->
            sessions[client]?.let { s ->
                synchronized(state) { state.teacherFor(s.token)?.dismissed?.add((data?.get("audience_id") as? Number)?.toInt() ?: 0) }
                push(client, force = true)
            }
        }
        // A chat message of the tutor: stored, echoed as "message" to everyone in the chat, and the ack answers it (or the error).
        server.addEventListener("send_message", Map::class.java) { client, data, ack ->
            val s = sessions[client] ?: return@addEventListener
            val sent = synchronized(state) {
                runCatching { state.sendChatMessage(state.teacherFor(s.token)!!, s.path.substringAfterLast('/'), JsonParser.parseString(jackson.writeValueAsString(data)).asJsonObject) }
            }
            sent.onSuccess { m -> sessions.filterValues { it.path == s.path }.keys.forEach { it.sendEvent("message", jackson.readValue(m.toString(), Any::class.java)) } }
            if (ack.isAckRequested) ack.sendAckData(sent.map { jackson.readValue(it.toString(), Any::class.java) }.getOrElse { mapOf("error" to it.message) })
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
        s.path == "/socket/teacher/inbox" -> listOf(
            "inbox" to json("data" to inbox(t)), "unread_message_count" to json("count" to state.unreadMessageCount(t))
        ) + assigned(s, t)
        s.path == "/socket/teacher/earning" -> listOf("earning" to json("earning" to finished(s, t).sumOf { it.earned }), "rewarded_count" to state.rewardedCount(t))
        s.path == "/socket/teacher/queue" -> listOf("count" to json("data" to state.waitingTaskCount(t)))
        s.path == "/socket/teacher/statistics" -> statistics(s, t)
        s.path == "/socket/teacher/assign/lobby" -> listOf("status_update" to state.residentJson(t)) + earn(t).filter { it.first in LOBBY }
        s.path == "/socket/teacher/earn/section" -> earn(t)
        s.path.startsWith("/socket/teacher/activity/summary/") -> summary(t, s.path.substringAfterLast('/').toIntOrNull() ?: 0)
        s.path.startsWith("/socket/qanda/chat/") -> listOfNotNull(state.chatChannel(t, s.path.substringAfterLast('/'))?.let { "channel" to it })
        s.path == "/socket/teacher/instant/followups" -> listOfNotNull(
            "assignment_allowed" to json("is_allowed" to (t.residentStatus == "active" && t.current == null), "teacher_id" to t.id),
            state.waitingTasks(t).firstOrNull()?.let { "followup_task" to json("course_id" to it.get("course"), "task_id" to it.get("question_id")) }
        )
        else -> emptyList()
    }

    private companion object {
        const val CONTEXT = "/socket"
        const val PATH_HEADER = "X-Socket-Path"
        val LOBBY = setOf("bonus_components", "bonus_campaign_components")
    }

    // ---- inbox: one conversation per task the tutor has had, newest first ----

    private fun inbox(t: BackendState.Teacher): List<JsonElement> =
        (t.history + listOfNotNull(t.current)).sortedByDescending { it.finishedAt ?: it.assignedAt }.map { a ->
            json(
                "uuid" to "chat-${a.id}",
                "title" to (state.course(a.courseId)?.get("name")?.asString ?: "Question #${a.task.get("question_id").asInt}"),
                "subtitle" to a.state,
                "thumbnail" to a.task.get("image")?.asString?.let(mediaUrl),
                "date_updated" to (a.finishedAt ?: a.assignedAt),
                "status" to (a.enhancedStatus ?: a.state)
            )
        }

    /** The task the stand-in hands an active QA resident in the lobby, sent once. */
    private fun assigned(s: Session, t: BackendState.Teacher): List<Pair<String, JsonElement>> {
        if (sessions.values.none { it.path == "/socket/teacher/assign/lobby" && state.teacherFor(it.token)?.id == t.id }) return emptyList()
        val task = state.assignToResident(t)?.takeIf { it.get("id").asLong != s.assigned } ?: return emptyList()
        s.assigned = task.get("id").asLong
        return listOf("receive_assigned" to task)
    }

    // ---- earn: the sections shown (the events below that have something), targets, rewards, campaigns, referral ----

    private fun earn(t: BackendState.Teacher): List<Pair<String, JsonElement>> {
        val referral = state.referralLevels(t)
        val events = listOf(
            "bonus_components" to json("data" to state.bonusTargets(t)), "reward_components" to json("data" to state.rewardItems(t)),
            "bonus_campaign_components" to json("data" to state.campaigns(t))
        ) + if (referral.isEmpty()) emptyList() else listOf("referral_components" to json("data" to referral))
        return listOf("sections" to toJson(events.mapIndexed { i, e -> json("section" to e.first, "order" to i + 1) })) + events
    }

    // ---- resident session summary: what the tutor did from the session's start to its end (or now) ----

    private fun summary(t: BackendState.Teacher, activityId: Int): List<Pair<String, JsonElement>> {
        val (from, end) = t.residentStates.getOrNull(activityId - 1) ?: return emptyList()
        val span = from!!.time..(end ?: Date()).time
        val done = t.history.filter { it.finishedAt!!.time in span }
        return listOf(
            "earning_update" to json("amount" to done.sumOf { it.earned }),
            "completed_update" to json("count" to done.count { it.state == "completed" }),
            "satisfied_update" to json("count" to done.count { it.enhancedStatus == "liked" }),
            "bonuses_update" to json("amount" to t.bonuses.filter { it.first.time in span }.sumOf { it.second }),
            "duration_update" to json("duration" to ((span.last - span.first) / 60_000).toInt())
        )
    }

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

    /** The last four weeks (Monday to Sunday) or, for "monthly", months (1st to last day), newest first. */
    private fun periods(s: Session): List<JsonElement> {
        val f = dayFormat()
        val cal = startOfDay(Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US))
        if (s.period == "monthly") return (0 until 4).map {
            cal.set(Calendar.DAY_OF_MONTH, 1)
            val starts = f.format(cal.time)
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            val ends = f.format(cal.time)
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.add(Calendar.MONTH, -1)
            json("starts" to starts, "ends" to ends)
        }
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) cal.add(Calendar.DAY_OF_MONTH, -1)
        return (0 until 4).map {
            val starts = f.format(cal.time)
            cal.add(Calendar.DAY_OF_MONTH, 6)
            val ends = f.format(cal.time)
            cal.add(Calendar.DAY_OF_MONTH, -13)
            json("starts" to starts, "ends" to ends)
        }
    }

    /** Every day from [starts] to [ends] ("yyyy-MM-dd"), in order. */
    private fun days(starts: String, ends: String): List<String> {
        val f = dayFormat()
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US).apply { time = day(starts) ?: return emptyList() }
        return generateSequence { f.format(cal.time).also { cal.add(Calendar.DAY_OF_MONTH, 1) } }.takeWhile { it <= ends }.take(366).toList()
    }

    /** The tasks the tutor finished in the session's period. */
    private fun finished(s: Session, t: BackendState.Teacher): List<BackendState.Assignment> {
        val (starts, ends) = range(s)
        return t.history.filter { a -> a.finishedAt?.let { dayFormat().format(it) in starts..ends } == true }
    }

    private fun statistics(s: Session, t: BackendState.Teacher): List<Pair<String, JsonElement>> {
        val f = dayFormat()
        val (starts, ends) = range(s)
        val done = finished(s, t)
        val completed = done.filter { it.state == "completed" }
        val earned = done.sumOf { it.earned }
        val today = f.format(Date())
        // one bar a day of the period, days without earnings too
        val chart = JsonObject()
        val byDay = done.groupBy { f.format(it.finishedAt!!) }
        days(starts, ends).forEach { d -> chart.add(d, json("earned_tasks" to (byDay[d]?.sumOf { it.earned } ?: 0.0))) }
        // The screen lists the rows whose cells have no parent; tapping a cell opens the rows whose
        // cells name it as parent ("chart" marks the earning chart of the total earning detail).
        fun cell(type: String, name: String, parent: String? = null) = json("type" to type, "name" to name, "parent_type" to parent)
        fun row(layout: String, vararg cells: JsonObject) = json("layout_type" to layout, "items" to cells.toList())
        val components = listOf(
            row("Single", cell("total_earning", "Total earning")),
            row("Double", cell("completed_tasks", "Completed"), cell("rejected_tasks", "Rejected")),
            row("Double", cell("timed_out_tasks", "Timed out"), cell("reported_tasks", "Reported")),
            row("Double", cell("earned_tasks", "Task earnings", "total_earning"), cell("per_task_earning", "Per task earning", "total_earning")),
            row("Single", cell("chart", "Earnings", "total_earning")),
            row("Double", cell("rejected_tasks", "Rejected", "rejected_tasks"), cell("today_rejected_tasks", "Rejected today", "rejected_tasks"))
        )
        return listOf(
            "components" to json("data" to components),
            "periods" to json("data" to periods(s)),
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
