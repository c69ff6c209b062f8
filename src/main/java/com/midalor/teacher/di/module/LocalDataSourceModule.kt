/*
 * Koin bindings that share one TeacherDatabase and expose its configs, auth token and teacher,
 * each resolved once on first request.
 */
package com.midalor.teacher.di.module

import com.midalor.data.local.TeacherDatabase
import org.koin.dsl.module

val localDataSourceModule = module {
    single { TeacherDatabase(get()) }
    single { get<TeacherDatabase>().getConfigs() }
    single { get<TeacherDatabase>().getAuthToken() }
    single { get<TeacherDatabase>().getTeacher() }
}
