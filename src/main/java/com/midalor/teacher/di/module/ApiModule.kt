/*
 * Registers Koin bindings: a factory building an ApiParamsProvider whose getters reread build
 * config, SessionManager and shared preferences on every access, and a single string qualified as
 * app-context.
 */
package com.midalor.teacher.di.module

import android.content.Context
import com.midalor.data.di.ApiParamsProvider
import com.midalor.session.SessionManager
import com.midalor.teacher.BuildConfig
import com.midalor.util.SharedPrefHandler
import org.koin.core.qualifier.named
import org.koin.dsl.module

val apiModule = module {
    factory<ApiParamsProvider> {
        // Runs on each factory call so that authToken can read preferences; a missing token
        // becomes an empty string.
        SharedPrefHandler.init(get<Context>())
        object : ApiParamsProvider {
            override val apiBaseUrl: String
                get() = BuildConfig.API_BASE_URL
            override val kaiApiBaseUrl: String
                get() = ""
            override val language: String
                get() = SessionManager.getLanguage()
            override val languageIsoCode: String
                get() = SessionManager.getLanguageIsoCode()
            override val authToken: String
                get() = SharedPrefHandler.read("token", "") ?: ""
            override val appVersion: String
                get() = "6.2.7"
        }
    }

    single(named("app-context")) { "teacher" }
}
