/*
 * Builds Socket.IO client sockets against one base URL and wraps each one in SafeSocket; only the
 * request path differs between channels. Every factory method calls getOptions for a fresh
 * IO.Options, sets options.path, and passes both to IO.socket. The shared OkHttpClient is the only
 * state held, and it carries both the websocket and HTTP traffic.
 */
package com.midalor.data.socket.di

import com.midalor.BuildConfig
import com.midalor.data.socket.SafeSocket
import com.midalor.session.SessionManager

import io.socket.client.IO

import java.net.URISyntaxException

import okhttp3.OkHttpClient

/**
 * The same okHttpClient instance is reused by every socket this class creates, so its
 * configuration applies to all of them.
 */
class KunduzSocketImpl(private val okHttpClient: OkHttpClient) : KunduzSocket {

    /**
     * This is a getter, so BuildConfig.SOCKET_BASE_URL is read on each access; all channels share
     * it.
     */
    private val baseUrl: String get() = BuildConfig.SOCKET_BASE_URL

    /**
     * Called anew for each socket, so SessionManager.token is read when the socket is built; a
     * socket keeps the header it was created with.
     */
    private fun getOptions(): IO.Options {
        val options = IO.Options()
        options.secure = true
        options.webSocketFactory = okHttpClient
        options.callFactory = okHttpClient
        // Websocket only: with the polling transport left out, there is no HTTP long-polling
        // fallback.
        options.transports = listOf("websocket").toTypedArray()
        // Sent with the handshake request; Socket.IO's extraHeaders maps each header name to a
        // list of values.
        options.extraHeaders = mapOf("Authorization" to listOf("Token  ${SessionManager.token}"))
        // Without this, IO.socket could reuse a Manager cached for the same baseUrl, and that
        // Manager keeps the path from whichever call created it first.
        options.forceNew = true
        return options
    }

    /**
     * Options are built fresh per call because path is written into them; sharing one instance
     * would leak one channel's path into another.
     */
    override fun getStudentInboxSocket(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/student/inbox"
        // IO.socket throws URISyntaxException if baseUrl cannot be parsed.
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getTutorInboxSocket(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/teacher/inbox"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getTutorQueueSocket(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/teacher/queue"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getChatSocket(uuid: String): SafeSocket {
        val options = getOptions()
        // For example, uuid abc gives /socket/qanda/chat/abc.
        options.path = "/socket/qanda/chat/$uuid"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    @Throws(URISyntaxException::class)
    override fun getInstantFollowups(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/teacher/instant/followups"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getEarnSections(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/teacher/earn/section"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getTeacherEarning(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/teacher/earning"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getTeacherLobbyEarning(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/teacher/assign/lobby"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getSummary(summaryId: String): SafeSocket {
        val options = getOptions()
        // For example, summaryId s9 gives /socket/teacher/activity/summary/s9.
        options.path = "/socket/teacher/activity/summary/$summaryId"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getTutorStatisticsSocket(): SafeSocket {
        val options = getOptions()
        // Unlike the paths above, this one ends with a slash, and so does every path after it.
        options.path = "/socket/teacher/statistics/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getLearningSuggestion(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/qanda/learning-suggestions/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    override fun getLearningSuggestion(videoId: Int): SafeSocket {
        val options = getOptions()
        // This overload uses singular learning-suggestion; for example, videoId 42 gives
        // /socket/qanda/learning-suggestion/learning-video/42/.
        options.path = "/socket/qanda/learning-suggestion/learning-video/$videoId/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    @Throws(URISyntaxException::class)
    override fun getTestSocket(id: Int): SafeSocket {
        val options = getOptions()
        // For example, id 7 gives /socket/learning/test/7/.
        options.path = "/socket/learning/test/$id/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    @Throws(URISyntaxException::class)
    override fun getProgressableVideoSocket(id: Int): SafeSocket {
        val options = getOptions()
        options.path = "/socket/learning/learning-video/$id/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    @Throws(URISyntaxException::class)
    override fun getMockTestSocket(id: Int): SafeSocket {
        val options = getOptions()
        // Differs from getTestSocket only by the mock segment; for example, id 7 gives
        // /socket/learning/mock/test/7/.
        options.path = "/socket/learning/mock/test/$id/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    @Throws(URISyntaxException::class)
    override fun getLearningRates(): SafeSocket {
        val options = getOptions()
        options.path = "/socket/learning/rates/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    @Throws(URISyntaxException::class)
    override fun getInboxCount(): SafeSocket {
        val options = getOptions()
        // The inbox count comes from the student notifications path, not from the inbox path used
        // by getStudentInboxSocket.
        options.path = "/socket/student/notifications/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }

    @Throws(URISyntaxException::class)
    override fun getCoachingMessageSocket(uuid: String): SafeSocket {
        val options = getOptions()
        // uuid sits in the middle of the path; for example, u1 gives
        // /socket/coaching/messaging/u1/student/.
        options.path = "/socket/coaching/messaging/$uuid/student/"
        val socket = IO.socket(baseUrl, options)
        return SafeSocket(socket)
    }
}
