package com.midalor.data.remote

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.remote.repository.KunduzService
import org.koin.dsl.module
import retrofit2.Retrofit

/** The backend service and the repository the view models use (one of each). */
val repoModule = module {
    single { get<Retrofit>().create(KunduzService::class.java) }
    single { KunduzRepository(get()) }
}
