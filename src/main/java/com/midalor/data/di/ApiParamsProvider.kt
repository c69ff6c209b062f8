package com.midalor.data.di

/**
 * What every request needs from the app: where the backend is, the signed-in user's token and
 * the language and app version sent with each call. The app's apiModule provides it; each getter
 * is read again on every request.
 */
interface ApiParamsProvider {
    val apiBaseUrl: String
    val kaiApiBaseUrl: String
    val language: String
    val languageIsoCode: String
    val authToken: String
    val appVersion: String
}
