/*
 * STAND-IN for the tutor app's REST backend (the real backend can't be had here).
 * A small HTTP server on 127.0.0.1 that serves every endpoint of
 * com.midalor.data.remote.repository.KunduzService, plus the media upload the app posts to
 * BuildConfig.API_BASE_MEDIA_URL (<base>/media/). State is in memory (BackendState); seed data is
 * read from the JSON files in stubs/backend/data. Start it with Backend.start() (tests) or stubs/backend/start.sh.
 */
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Date
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater

class Backend private constructor(private val server: HttpServer, dataDir: File) {

    /** Where the app must point (`backend.url`), with a trailing slash. */
    val baseUrl: String = "http://127.0.0.1:${server.address.port}/"

    val state = BackendState(dataDir) { name -> "${baseUrl}media/$name" }

    /** The socket.io side (SocketServer), started next to the HTTP server. */
    lateinit var sockets: SocketServer
        private set

    /** Where the app's sockets must point (`backend.socket.url`), with a trailing slash. */
    val socketUrl: String get() = sockets.baseUrl

    private val routes = mutableListOf<Route>()

    /** One request: path parameters, query, body and the signed-in tutor (if the token is known). */
    inner class Call(val exchange: HttpExchange, val params: Map<String, String>) {
        val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
        val body: JsonObject by lazy {
            val text = String(bytes, Charsets.UTF_8)
            if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse {
                throw ApiError(400, "The body is not a JSON object.", "invalid_json")
            }
        }
        val teacher: BackendState.Teacher? by lazy {
            state.teacherFor(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Token")?.trim())
        }
        val me: BackendState.Teacher
            get() = teacher ?: throw ApiError(401, "Authentication credentials were not provided or are invalid.", "unauthorized")

        fun int(name: String) = params[name]?.toIntOrNull() ?: throw ApiError(404, "Not found.", "not_found")
        fun long(name: String) = params[name]?.toLongOrNull() ?: throw ApiError(404, "Not found.", "not_found")
    }

    /** What a handler answers: JSON (null gives an empty 204), or raw bytes. */
    class Reply(val code: Int, val body: ByteArray?, val type: String = "application/json; charset=utf-8")

    private class Route(val method: String, val parts: List<String>, val handle: (Backend.Call) -> Any?)

    private fun route(method: String, path: String, handle: (Call) -> Any?) {
        routes += Route(method, path.split('/').filter { it.isNotEmpty() }, handle)
    }

    init {
        // sign-in and account
        route("POST", "auth/phone") { state.sendPhoneCode(it.body) }
        route("POST", "auth/phone/verify") { state.confirmPhoneCode(it.body) }
        route("POST", "teachers") { state.createTeacher(it.body) }
        route("POST", "devices") { c ->
            state.registerDevice(c.me, c.body, listOfNotNull(c.exchange.requestHeaders.getFirst("X-Unique-Id"), c.exchange.requestHeaders.getFirst("X-Ad-Id")))
        }
        route("GET", "countries") { state.countries() }
        // No geo database here: the country whose ISO code the request's language names, else the first.
        route("GET", "countries/geo-ip") { c -> state.geoCountry(c.exchange.requestHeaders.getFirst("Accept-Language")) }
        route("GET", "devices/accounts") { c -> state.deviceAccounts(c.query["id"] ?: throw ApiError(400, "id is required.", "invalid_id")) }
        // profile
        route("GET", "teachers/me") { state.teacherJson(it.me) }
        route("POST", "teachers/me/bank") { state.saveBank(it.me, it.body, update = false) }
        route("PUT", "teachers/me/bank") { state.saveBank(it.me, it.body, update = true) }
        route("POST", "teachers/{id}/national-id") { c -> c.me.let { state.checkSelf(it, c.int("id")); state.saveNationalId(it, c.body) } }
        route("POST", "teachers/{id}/address") { c -> c.me.let { state.checkSelf(it, c.int("id")); state.saveAddress(it, c.body) } }
        route("POST", "teachers/{id}/email") { c -> c.me.let { state.checkSelf(it, c.int("id")); state.saveEmail(it, c.body) } }
        route("POST", "teachers/{id}/education") { c -> c.me.let { state.checkSelf(it, c.int("id")); state.saveEducation(it, c.body) } }
        route("POST", "teachers/{id}/activate") { c -> c.me.let { state.checkSelf(it, c.int("id")); state.activate(it) } }
        route("PUT", "teachers/me/resident-status") { state.setResidentStatus(it.me, it.body) }
        route("GET", "teachers/me/payments") { state.payments(it.me) }
        // onboarding
        route("GET", "onboarding/status") { state.onboardingStatus(it.me) }
        route("GET", "onboarding/proficiency-types") { it.me; state.proficiencyTypes() }
        route("GET", "onboarding/courses") { state.page(state.courses()) }
        route("POST", "onboarding/proficiency/start") { state.startProficiency(it.me) }
        route("POST", "onboarding/proficiency/questions/{id}/answer") { state.answerProficiency(it.me, it.long("id"), it.body) }
        route("POST", "onboarding/proficiency/{id}/finalize") { state.finalizeProficiency(it.me, it.long("id")) }
        route("GET", "onboarding/questions/assign") { c -> state.assignTrainingQuestion(c.me, c.query["type"]?.toIntOrNull() ?: -1) }
        route("POST", "onboarding/questions/{id}/answer") { c -> state.handleTrainingQuestion(c.me, c.int("id"), c.body, c.body.get("answer_choice")?.asString) }
        route("POST", "onboarding/questions/{id}/reject") { state.handleTrainingQuestion(it.me, it.int("id"), it.body, null) }
        route("POST", "onboarding/questions/{id}/report") { state.handleTrainingQuestion(it.me, it.int("id"), it.body, null) }
        route("PUT", "onboarding/questions/{id}/course") { state.updateTrainingCourse(it.me, it.int("id"), it.body) }
        route("GET", "guidelines") { c -> c.me; state.guidelines(c.query["filter"], c.query["course"]?.toIntOrNull()) }
        route("GET", "guidelines/{id}") { it.me; state.guideline(it.int("id")) }
        route("POST", "guidelines/{id}/interaction") { state.confirmGuideline(it.me, it.int("id")) }
        // tasks
        route("GET", "tasks/current") { state.currentTask(it.me) }
        route("POST", "tasks/assign") { state.assignTask(it.me) }
        route("POST", "assignments/{id}/answer") { state.answer(it.me, it.long("id"), it.body) }
        route("POST", "assignments/{id}/timeout") { state.timeout(it.me, it.long("id")) }
        route("POST", "assignments/{id}/reject") { state.reject(it.me, it.long("id"), it.body) }
        route("POST", "assignments/{id}/report") { state.report(it.me, it.long("id"), it.body) }
        route("PUT", "assignments/{id}/course") { state.updateCourse(it.me, it.long("id"), it.body) }
        route("GET", "report-types") { it.me; state.reportTypes() }
        route("GET", "questions/{id}/courses") { it.me; state.coursesForQuestion(it.int("id")) }
        route("GET", "questions/{category}/{id}") { c ->
            state.indexingQuestion(if (c.params["category"] == "anon") c.teacher else c.me, c.int("id"))
        }
        route("GET", "curriculum") { it.me; state.curriculum() }
        route("GET", "history") { c ->
            val size = c.query["page_size"]?.toIntOrNull()?.coerceIn(1, 50) ?: 10
            state.history(c.me, c.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1, size) { "${baseUrl}history/?page=$it&page_size=$size" }
        }
        // earn
        route("GET", "bonus-campaigns/{id}") { state.bonusCampaign(it.me, it.params.getValue("id")) }
        route("POST", "bonus-campaigns/{id}/participate") { JsonPrimitive(state.participate(it.me, it.params.getValue("id"))) }
        route("POST", "rewards/{id}/claim") { state.claim(it.me, it.int("id"), "reward") }
        route("POST", "rewards/audience/{id}/claim") { state.claim(it.me, it.int("id"), "audience") }
        // misc
        route("GET", "system/time") { json("time" to Date()) }
        route("GET", "chat/token") { state.chatToken(it.me) }
        // media: multipart upload (the upload service) and the stored files
        route("POST", "media") { c -> upload(c) }
        route("GET", "media/{name}") { c ->
            val data = state.media[c.params.getValue("name")] ?: throw ApiError(404, "No such file.", "not_found")
            val name = c.params.getValue("name")
            Reply(200, data, if (name.endsWith(".png")) "image/png" else if (name.endsWith(".mp4")) "video/mp4" else "application/octet-stream")
        }
    }

    private fun upload(c: Call): JsonObject {
        val type = c.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val (fileName, data) = if (type.startsWith("multipart/form-data")) Multipart.firstFile(c.bytes, type.substringAfter("boundary=").trim('"'))
            ?: throw ApiError(400, "No file in the upload.", "no_file") else "upload.bin" to c.bytes
        if (data.isEmpty()) throw ApiError(400, "The file is empty.", "no_file")
        if (data.size > 20_000_000) throw ApiError(413, "The file is larger than 20 MB.", "file_too_large")
        val name = "${state.media.size + 1}-" + fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")
        state.media[name] = data
        return json("status_code" to 201, "body" to json("url" to "${baseUrl}media/$name"), "error_message" to null)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val parts = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
            val matches = routes.filter { r -> r.parts.size == parts.size && r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == parts[it] } }
                .sortedBy { r -> r.parts.count { it.startsWith("{") } }
            val route = matches.firstOrNull { it.method == exchange.requestMethod }
                ?: throw ApiError(if (matches.isEmpty()) 404 else 405, "No such endpoint.", "not_found")
            val params = route.parts.indices.filter { route.parts[it].startsWith("{") }.associate { route.parts[it].trim('{', '}') to parts[it] }
            when (val result = synchronized(state) { route.handle(Call(exchange, params)) }) {
                null -> Reply(204, null)
                is Reply -> result
                is JsonElement -> Reply(200, result.toString().toByteArray())
                else -> Reply(200, toJson(result).toString().toByteArray())
            }
        } catch (e: ApiError) {
            Reply(e.code, json("message" to e.message, "error_key" to e.errorKey).toString().toByteArray())
        } catch (e: Exception) {
            Reply(500, json("message" to e.toString(), "error_key" to "server_error").toString().toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        updateNotice(exchange.requestHeaders.getFirst("X-App-Version"))?.let { exchange.responseHeaders.add("X-App-Update", it) }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.code, -1)
        } else {
            exchange.sendResponseHeaders(reply.code, reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        }
        exchange.close()
    }

    /** App versions the backend announces: below [minimumAppVersion] the app must update, below [latestAppVersion] it may. */
    @Volatile var minimumAppVersion: String? = System.getProperty("backend.minimum.app.version")
    @Volatile var latestAppVersion: String? = System.getProperty("backend.latest.app.version")

    private fun updateNotice(version: String?): String? = when {
        version == null -> null
        minimumAppVersion?.let { older(version, it) } == true -> "force"
        latestAppVersion?.let { older(version, it) } == true -> "soft"
        else -> null
    }

    private fun older(version: String, than: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = than.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it < 0 } ?: false
    }

    fun stop() {
        sockets.stop()
        server.stop(0)
    }

    companion object {
        /**
         * Starts a fresh stand-in on 127.0.0.1 ([port] 0 = any free port) and returns it; its [baseUrl] is the address.
         * socket.io is served on [socketUrl] (the next port when [port] is given, else any free port).
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataDir: File = File(System.getProperty("backend.data", "stubs/backend/data"))): Backend {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = Backend(server, dataDir)
            server.createContext("/") { backend.handle(it) }
            server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.start()
            backend.sockets = SocketServer(backend.state, { name -> "${backend.baseUrl}media/$name" }, if (port == 0) 0 else port + 1).start()
            return backend
        }
    }
}

/** Reads the first file part of a multipart/form-data body. */
internal object Multipart {
    fun firstFile(body: ByteArray, boundary: String): Pair<String, ByteArray>? {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").map { it.removePrefix("\r\n") }.firstNotNullOfOrNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it > 0 } ?: return@firstNotNullOfOrNull null
            val headers = part.substring(0, headerEnd)
            val name = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@firstNotNullOfOrNull null
            name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }
}

/** Placeholder question images: a small PNG whose colour comes from the file name. */
internal object Placeholder {
    fun png(name: String, size: Int = 64): ByteArray {
        val rgb = name.hashCode().let { byteArrayOf((it shr 16).toByte(), (it shr 8).toByte(), it.toByte()) }
        val raw = ByteArrayOutputStream()
        repeat(size) { raw.write(0); repeat(size) { raw.write(rgb) } }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream().apply { val buf = ByteArray(4096); while (!deflater.finished()) write(buf, 0, deflater.deflate(buf)) }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            out.write(int(data.size)); val td = type.toByteArray() + data; out.write(td)
            out.write(int(CRC32().apply { update(td) }.value.toInt()))
        }
        chunk("IHDR", int(size) + int(size) + byteArrayOf(8, 2, 0, 0, 0))
        chunk("IDAT", compressed)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun int(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())
}

/** The start command: `stubs/backend/start.sh [port]` runs this (default port 8080). */
fun main(args: Array<String>) {
    val backend = Backend.start(args.firstOrNull()?.toIntOrNull() ?: 8080)
    println("Backend stand-in listening at ${backend.baseUrl} (point the app at it with -Dbackend.url=${backend.baseUrl})")
    println("socket.io at ${backend.socketUrl} (-Dbackend.socket.url=${backend.socketUrl})")
    Thread.currentThread().join()
}
