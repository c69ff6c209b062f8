package com.midalor

/**
 * Build settings of the shared module (an Android build generates this class; here it is kept by
 * hand). The backend addresses are read on every access from system properties, so tests and the
 * start command point the app at the local backend stand-in:
 * `backend.url` (REST), `backend.media.url` (uploads) and `backend.socket.url` (socket.io).
 */
object BuildConfig {
    const val DEBUG: Boolean = true
    const val LIBRARY_PACKAGE_NAME: String = "com.midalor"
    const val BUILD_TYPE: String = "debug"
    const val FLAVOR: String = "staging"

    private const val DEFAULT_BACKEND_URL = "http://127.0.0.1:8080/"

    @JvmStatic
    val API_BASE_URL: String
        get() = System.getProperty("backend.url", DEFAULT_BACKEND_URL)

    /** Multipart uploads (certificates, answer photos) are posted here. */
    @JvmStatic
    val API_BASE_MEDIA_URL: String
        get() = System.getProperty("backend.media.url", API_BASE_URL + "media/")

    @JvmStatic
    val SOCKET_BASE_URL: String
        get() = System.getProperty("backend.socket.url", API_BASE_URL)
}
