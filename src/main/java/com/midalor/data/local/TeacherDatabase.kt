/*
 * Declares the Room database that stores tokens, configs, teacher status, inbox, student inbox,
 * chat and channel rows, and keeps one shared instance for the process. Callers invoke the
 * companion with a Context: the first call builds the database under a lock, later calls return
 * the cached object, and tables are reached through the DAO getters.
 */
package com.midalor.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.midalor.data.local.chat.ChannelEntity
import com.midalor.data.local.chat.ChatDao
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.inbox.InboxDao
import com.midalor.data.local.inbox.InboxEntity
import com.midalor.data.local.inbox.TutorInboxDao
import com.midalor.data.local.inbox.TutorInboxEntity

@Database(
    entities = [FirebaseTokenEntity::class, ConfigEntity::class, TeacherEntity::class,
        TutorInboxEntity::class, InboxEntity::class, ChatEntity::class, ChannelEntity::class],
    version = 4,
    exportSchema = false
)
abstract class TeacherDatabase : RoomDatabase() {
    abstract fun getAuthToken(): FirebaseTokenDao
    abstract fun getConfigs(): ConfigDao
    abstract fun getTeacher(): TeacherDao
    abstract fun getInbox(): TutorInboxDao
    abstract fun getStudentInbox(): InboxDao
    abstract fun getChat(): ChatDao

    companion object {
        val DATABASE_NAME = "kunduztutor.db"

        /**
         * Volatile makes an instance written by one thread visible to another thread's unlocked
         * null check, so that thread never rebuilds the database.
         */
        @Volatile
        private var instance: TeacherDatabase? = null
        private val LOCK = Any()

        operator fun invoke(context: Context): TeacherDatabase {
            if (instance == null) {
                synchronized(LOCK) {
                    // This second check matters when two threads both pass the outer check: the
                    // one that enters the lock later finds the instance already built and reuses
                    // it.
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * When the schema version changes without a matching migration, Room drops and recreates
         * the tables, so stored tokens, configs and teacher rows are lost.
         */
        private fun buildDatabase(context: Context): TeacherDatabase {
            return Room.databaseBuilder(
                context,
                TeacherDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .build()
        }

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nothing to migrate.
            }
        }
    }
}
