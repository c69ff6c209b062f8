/*
 * Koin module registering one shared BasicChatClient, with its constructor argument resolved by
 * get().
 */
package com.midalor.teacher.di

import com.midalor.ui.fragment.twilio.BasicChatClient

import org.koin.dsl.module

val chatClientModule = module {
    single { BasicChatClient(get()) }
}
