package com.midalor.teacher.di.module

import com.midalor.teacher.data.TeacherDatabase
import org.koin.dsl.module

val localDataSourceModule = module {
    // Single instance, so the accessors below share one database.
    single { TeacherDatabase(get()) }
    single { get<TeacherDatabase>().configs }
    single { get<TeacherDatabase>().authToken }
    single { get<TeacherDatabase>().teacher }
}
