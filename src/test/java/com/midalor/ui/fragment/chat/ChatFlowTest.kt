/*
 * Signs a seeded tutor in, makes sure she has exactly one answered task so that her inbox holds
 * one chat, and opens that chat from home. The tests then work from both ends. The backend state
 * is changed under its lock, for example by adding a student's message, and the screen is polled
 * for the result. Or the screen is acted on, and the backend's channel for the chat is read to see
 * what arrived.
 */
package com.midalor.ui.fragment.chat

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.teacher.ui.home.inbox.ChatVideoActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Ece chats with the student of a task she answered, from her inbox, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()
    /**
     * A getter rather than a stored value, so every use reads the backend's current state object.
     */
    private val state get() = AppStartTest.backend.state

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    /**
     * Ece signs in having answered a task (its chat is the one item of her inbox) and opens that
     * chat from the inbox.
     */
    private fun openTheChat(): String {
        RuntimeEnvironment.getApplication()
        val token = AppStartTest.signIn("5320000002")
        val (chat, title) = synchronized(state) {
            val ece = state.teacherFor(token)!!
            // A task is answered only when her history is empty. A second test on the same backend
            // reuses the first test's chat, which keeps history.single() valid.
            if (ece.history.isEmpty()) {
                val id = state.assignTask(ece)!!.get("assignment_id").asLong
                state.answer(ece, id, JsonObject().apply {
                    // The answer's media points at a file served by the backend itself at its
                    // baseUrl.
                    add("media_urls", JsonArray().apply { add("${AppStartTest.backend.baseUrl}media/answer.png") })
                    addProperty("difficulty", 2)
                })
            }
            val answered = ece.history.single()
            "chat-${answered.id}" to state.course(answered.courseId)!!.get("name").asString
        }
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(token)
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        // The inbox row is found and tapped by the course name.
        app.waitFor("the inbox row") { app.find(title).isShown }
        app.tap(title)
        app.waitForDestination(R.id.fragment_chat)
        return chat
    }

    /**
     * Yields false rather than throwing when find fails or finds a view that is not a TextView, so
     * waitFor can poll it.
     */
    private fun shows(text: String) = runCatching { app.find(text) is TextView }.getOrDefault(false)

    @Test
    fun theTutorSeesTheHistoryAndTheStudentsMessageAndSendsATextAndAPhoto() {
        val chat = openTheChat()
        // The history: the student's question (its comment) and the tutor's answer.
        val comment = synchronized(state) { state.chatChannel(state.teacherFor(SessionManager.token)!!, chat)!! }
            .getAsJsonArray("messages")[0].asJsonObject.get("message").asString
        // The newest message shows at the bottom; the history starts at the top of the list.
        val list = app.find("recyclerViewChat") as RecyclerView
        // The list opens scrolled to its newest message. Each poll scrolls back to the top and
        // idles so the first message's row is bound.
        app.waitFor("the history") { list.scrollToPosition(0); app.idle(); shows(comment) }

        // The student's message is added on the backend side; the app must pick it up without any
        // tap.
        synchronized(state) { state.studentMessage(chat, "Why is step 2 so?") }
        app.waitFor("the student's new message") { shows("Why is step 2 so?") }

        app.type("inputMessage", "Because both sides are doubled.")
        app.tap("btnSendMessage")
        app.waitFor("the sent message") {
            // Sent means the text shows and no textStatus view is found. The row shows that status
            // only while sending or after a failure, as ChatMessageStatesTest checks.
            shows("Because both sides are doubled.") && runCatching { app.find("textStatus") }.isFailure
        }

        // A photo: the camera screens, then back to the chat, which uploads and sends it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.tap("btnCamera")
        app.waitForDestination(R.id.fragment_camera)
        app.tap("capture")
        app.waitForDestination(R.id.fragment_crop)
        app.tap("buttonApprove")
        app.waitForDestination(R.id.fragment_chat)
        // The photo counts as sent when the channel's last message has a JSON object in media and
        // the row shows imagePhoto.
        app.waitFor("the sent photo") {
            synchronized(state) { state.chatChannel(state.teacherFor(SessionManager.token)!!, chat)!! }
                .getAsJsonArray("messages").last().asJsonObject.get("media").isJsonObject && app.find("imagePhoto").isShown
        }
    }

    @Test
    fun aVideoOfTheChatOpensInTheVideoScreen() {
        val chat = openTheChat()
        // With a file name, studentMessage returns the new message, and its media URL is read from
        // media.media.
        val url = synchronized(state) { state.studentMessage(chat, "Here is my try", "chat_video.mp4") }
            .getAsJsonObject("media").get("media").asString
        app.waitFor("the video message") { shows("Here is my try") && app.find("imagePlayButton").isShown }
        app.tap("imagePlayButton")

        // Tapping play starts an activity, which Robolectric records instead of running; this call
        // takes it.
        val started: Intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(ChatVideoActivity::class.java.name, started.component?.className)
        assertEquals(url, started.getStringExtra("video_url"))
        // The video screen plays that file (served by the stand-in) with ExoPlayer.
        val video = Robolectric.buildActivity(ChatVideoActivity::class.java, started).setup()
        // The player view's id is from the shared module's R.
        val player = video.get().findViewById<StyledPlayerView>(com.midalor.R.id.video_view).player!!
        assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())
        // Takes the activity through pause, stop and destroy before the test ends.
        video.pause().stop().destroy()
    }
}
