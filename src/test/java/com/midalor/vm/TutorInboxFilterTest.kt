/*
 * Saves five inbox entries into an in-memory Room database and checks, for each Filter, which
 * uuids the paged query returns and that countInbox agrees. Each Filter supplies a keepsAll flag
 * and its status arguments to both queries. The entries' dateUpdated values rise from c1 to c5, so
 * newest first is c5 down to c1.
 */
package com.midalor.vm

import android.app.Application
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import com.midalor.data.local.TeacherDatabase
import com.midalor.data.local.inbox.TutorInboxEntity
import com.midalor.vm.TutorInboxViewModel.Filter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each inbox filter keeps the stored conversations with its statuses, newest first; ALL keeps them all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorInboxFilterTest {

    /**
     * A new database is built for each test instance, and main-thread queries are allowed because
     * the test calls the DAO directly.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TeacherDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun eachFilterKeepsItsStatuses() {
        val dao = db.getInbox()
        dao.saveAll(listOf(
            TutorInboxEntity("c1", dateUpdated = "2024-05-01T10:00:00Z", status = "pending_rating"),
            TutorInboxEntity("c2", dateUpdated = "2024-05-02T10:00:00Z", status = "liked"),
            TutorInboxEntity("c3", dateUpdated = "2024-05-03T10:00:00Z", status = "in_follow_up"),
            TutorInboxEntity("c4", dateUpdated = "2024-05-04T10:00:00Z", status = "pending_rating"),
            TutorInboxEntity("c5", dateUpdated = "2024-05-05T10:00:00Z")
        ))
        fun kept(filter: Filter): List<String> {
            @Suppress("UNCHECKED_CAST")
            val page = dao.getInboxPaged(filter.keepsAll, filter.statusArgs).create() as LimitOffsetDataSource<TutorInboxEntity>
            return page.loadRange(0, 10).map { it.uuid }.also {
                // The count query must match the number of rows the page query returned for the
                // same filter.
                assertEquals(it.size, dao.countInbox(filter.keepsAll, filter.statusArgs))
            }
        }
        assertEquals(listOf("c5", "c4", "c3", "c2", "c1"), kept(Filter.ALL))
        // Both pending_rating entries come back, c4 before c1 because c4 is newer.
        assertEquals(listOf("c4", "c1"), kept(Filter.PENDING))
        assertEquals(listOf("c3"), kept(Filter.FOLLOWUP))
        assertEquals(listOf("c2"), kept(Filter.LIKE))
        // No stored entry has a status DISLIKE keeps, so it returns nothing.
        assertEquals(emptyList<String>(), kept(Filter.DISLIKE))
    }
}
