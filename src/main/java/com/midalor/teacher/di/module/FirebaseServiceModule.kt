/*
 * Koin bindings that build a fresh TeacherDatabase per request and resolve its auth token once.
 */
package com.midalor.teacher.di.module

import com.midalor.data.local.TeacherDatabase
import org.koin.dsl.module

val firebaseServiceModule = module {
    factory { TeacherDatabase(get()) }
    single { get<TeacherDatabase>().getAuthToken() }
}
