package com.midalor.data.socket.di

import org.koin.dsl.module

/**
 * One KunduzSocket for the app. Its sockets share the OkHttpClient from networkModule.
 */
val socketModule = module {
    single<KunduzSocket> { KunduzSocketImpl(get()) }
}
