/*
 * Registers a Koin module that builds one TeacherDatabase from the Android Context and exposes
 * each DAO as a singleton taken from that shared database.
 */
package com.midalor.teacher.di

import android.content.Context
import com.midalor.data.local.ConfigDao
import com.midalor.data.local.FirebaseTokenDao
import com.midalor.data.local.TeacherDao
import com.midalor.data.local.TeacherDatabase
import com.midalor.data.local.chat.ChatDao
import com.midalor.data.local.inbox.InboxDao
import com.midalor.data.local.inbox.TutorInboxDao
import org.koin.dsl.module

val localDataSourceModule = module {

    // get<Context>() needs a Context already defined in the Koin graph, otherwise resolution fails
    // when the database is first requested.
    single<TeacherDatabase> { TeacherDatabase(get<Context>()) }

    // Each DAO definition resolves the same single database, so all DAOs share one instance and
    // are created lazily on first injection.
    single<ConfigDao> { get<TeacherDatabase>().getConfigs() }

    single<FirebaseTokenDao> { get<TeacherDatabase>().getAuthToken() }

    single<TeacherDao> { get<TeacherDatabase>().getTeacher() }

    single<TutorInboxDao> { get<TeacherDatabase>().getInbox() }

    single<ChatDao> { get<TeacherDatabase>().getChat() }

    single<InboxDao> { get<TeacherDatabase>().getStudentInbox() }
}
