package com.midalor.teacher

/**
 * Build settings of the tutor app (an Android build generates this class; here it is kept by
 * hand). The REST address is the shared module's ([com.midalor.BuildConfig.API_BASE_URL], system
 * property `backend.url`). The SDK keys are placeholders, not real keys: they are non-empty only
 * because the SDKs reject an empty key at start-up (Segment throws on an empty write key; Intercom
 * stays uninitialised unless its key is "android_sdk-" and at least 52 characters).
 */
object BuildConfig {
    const val DEBUG: Boolean = true
    const val APPLICATION_ID: String = "com.midalor.teacher"
    const val BUILD_TYPE: String = "debug"
    const val FLAVOR: String = "staging"
    const val VERSION_NAME: String = "6.2.7"

    @JvmStatic
    val API_BASE_URL: String
        get() = com.midalor.BuildConfig.API_BASE_URL

    const val SEGMENT_API_KEY: String = "placeholder-segment-write-key"
    const val INTERCOM_API_KEY: String = "android_sdk-placeholder0000000000000000000000000000000"
    const val INTERCOM_APP_ID: String = "placeholder"
    const val APPCENTER_APP_ID: String = "00000000-0000-0000-0000-000000000000"
    const val AIRBRIDGE_APP_NAME: String = "placeholder"
    const val AIRBRIDGE_TOKEN: String = "placeholder"
}
