/*
 * Exercises the Room DAOs for configs, the push token, both inbox tables and chat channels and
 * messages. Each test gets a new in-memory database from setUp, closed again in tearDown, so no
 * rows carry over between tests. RxJava results are read with blocking calls, while LiveData
 * queries go through the read helper, which needs the main looper drained.
 */
package com.midalor.data.local

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import org.robolectric.RuntimeEnvironment
import com.midalor.data.local.chat.Attributes
import com.midalor.data.local.chat.ChannelEntity
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.chat.Media
import com.midalor.data.local.chat.MessageStatus
import com.midalor.data.local.inbox.InboxEntity
import com.midalor.data.local.inbox.TutorInboxEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The DAOs of TeacherDatabase on Robolectric's SQLite, in an in-memory database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeacherDatabaseTest {

    private lateinit var db: TeacherDatabase

    @Before
    fun setUp() {
        // Main-thread queries are allowed because every DAO call here runs on the test thread,
        // which Room would otherwise reject.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TeacherDatabase::class.java)
            .allowMainThreadQueries()
            // LiveData queries run at once on the test thread; their values are posted to the main looper.
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * A LiveData only computes while observed, so an empty observer is attached, the main looper
     * is drained so the posted value lands, and the observer is removed again; the result is null
     * if nothing was posted.
     */
    private fun <T> LiveData<T>.read(): T? {
        val observer = Observer<T> { }
        observeForever(observer)
        shadowOf(Looper.getMainLooper()).idle()
        return value.also { removeObserver(observer) }
    }

    @Test
    fun aConfigValueIsReplacedByALaterOneForTheSameKey() {
        val dao = db.getConfigs()
        dao.insert(ConfigEntity("min_version", "6.0.0"))
        dao.insert(ConfigEntity("intercom", "on"))
        dao.insert(ConfigEntity("min_version", "6.2.7"))
        // associate keeps the last value for a repeated key, so this checks which value each key
        // ends with, not how many rows exist.
        assertEquals(mapOf("min_version" to "6.2.7", "intercom" to "on"), dao.allConfig.blockingFirst().associate { it.key to it.value })
    }

    @Test
    fun theLatestSavedFirebaseTokenIsTheOneRead() {
        val dao = db.getAuthToken()
        // With nothing saved yet the query yields null instead of failing.
        assertNull(dao.authTokenList.read())
        dao.saveToken(FirebaseTokenEntity("a", "a"))
        dao.saveToken(FirebaseTokenEntity("b", "b"))
        // Of two saved tokens, the read returns the later one, "b".
        assertEquals("b", dao.authTokenList.read()?.token)
    }

    @Test
    fun inboxesListNewestFirstReplaceByUuidAndClear() {
        val tutor = db.getInbox()
        tutor.saveAll(listOf(TutorInboxEntity("c1", "Old", dateUpdated = "2024-05-01T10:00:00Z"),
            TutorInboxEntity("c2", "New", dateUpdated = "2024-05-02T10:00:00Z")))
        // Saving c1 again replaces its row, new title and later dateUpdated included, which moves
        // it ahead of c2 in the newest-first list.
        tutor.saveAll(listOf(TutorInboxEntity("c1", "Old, answered", dateUpdated = "2024-05-03T10:00:00Z")))
        assertEquals(listOf("Old, answered", "New"), tutor.getInbox().read()!!.map { it.title })
        tutor.clear()
        assertEquals(emptyList<TutorInboxEntity>(), tutor.getInbox().read())

        val student = db.getStudentInbox()
        student.saveAll(listOf(InboxEntity("s1", dateUpdated = "2024-01-01"), InboxEntity("s2", dateUpdated = "2024-02-01")))
        // Student inbox dates are plain dates; s2's later date puts it first.
        assertEquals(listOf("s2", "s1"), student.getInbox().read()!!.map { it.uuid })
    }

    /**
     * Builds a ChatEntity with only the fields these tests vary; the text fills two positions and
     * every other value stays fixed.
     */
    private fun message(uuid: String, channel: String, date: String?, text: String? = null, media: Media? = null,
                        status: String = MessageStatus.SENT.value) =
        ChatEntity(uuid, null, date, "teacher:1", text, text, media, Attributes("student", 3), null, 3, channel, status)

    @Test
    fun chatMessagesAreKeptPerChannel() {
        val dao = db.getChat()
        dao.saveChannel(ChannelEntity("ch1", listOf("m2"), listOf(mapOf("id" to 1.0))))
        // Three messages go to ch1, one of them unsent with no date, plus one to ch2 to show that
        // every query stays within its channel.
        dao.saveMessages(listOf(
            message("m1", "ch1", "2024-05-01T10:00:00Z", "Hello"),
            message("m2", "ch1", "2024-05-01T10:05:00Z", media = Media("http://127.0.0.1/a.png", "image/png")),
            message("m3", "ch1", null, "pending", status = MessageStatus.SENDING.value),
            message("x1", "ch2", "2024-06-01T10:00:00Z", "other channel")
        )).blockingAwait()

        // Every ch1 message counts, the unsent one too, but not the ch2 one.
        assertEquals(3, dao.getMessagesCount("ch1").blockingGet())
        assertEquals(listOf("m2"), dao.getChatMedia("ch1").blockingGet().map { it.uuid })
        assertEquals("image/png", dao.getMessage("m2").blockingGet().media?.mediaContentType)
        assertEquals(listOf("m3"), dao.getUnSendMessages("ch1").blockingGet().map { it.uuid })
        // The check finds the one ch1 message whose text is Hello.
        assertEquals(1, dao.getMessagesLiveChatCheck("ch1", "Hello").blockingGet())
        // m3 has no date, and the result is m2's, the latest date in ch1.
        assertEquals("2024-05-01T10:05:00Z", dao.getTimestamp("ch1").blockingGet())

        // After m3 is updated to SENT with a date, no unsent message remains.
        val sent = dao.getMessage("m3").blockingGet().copy(messageStatus = MessageStatus.SENT.value, dateCreated = "2024-05-01T10:06:00Z")
        dao.update(sent).blockingAwait()
        assertTrue(dao.getUnSendMessages("ch1").blockingGet().isEmpty())
        dao.deleteMessage("m1").blockingAwait()

        @Suppress("UNCHECKED_CAST")
        val page = dao.getMessagesLiveData("ch1").create() as LimitOffsetDataSource<ChatEntity>
        // With m1 deleted, the page holds m2 then m3, in date order.
        assertEquals(listOf("m2", "m3"), page.loadRange(0, 10).map { it.uuid })
        // The Attributes stored with a message read back intact.
        assertEquals("student", page.loadRange(0, 1)[0].attributes?.to)

        // The channel's list fields are stored in its row and read back as lists.
        val channel = dao.geChannelLiveData("ch1").read()!!
        assertEquals(listOf("m2"), channel.teacherAnswerMessageFeedbacks)
        assertEquals(1, channel.learningSuggestions?.size)
        // A channel with no messages has no timestamp, so the Single fails with an error rather
        // than emitting.
        assertTrue(dao.getTimestamp("none").test().errorCount() == 1)
    }
}
