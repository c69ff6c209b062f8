// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers (TeacherApplication.initUploadService), not from
// the library's source: only the members the app calls, plus what the stand-in itself needs.
package net.gotev.uploadservice

import android.app.Application
import net.gotev.uploadservice.data.RetryPolicyConfig
import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.okhttp.OkHttpStack
import okhttp3.OkHttpClient

/**
 * Global settings every upload reads when it starts: the HTTP stack that sends the requests and
 * the retry policy. [initialize] keeps the application and the notification channel id; this
 * stand-in posts no notifications of its own.
 */
object UploadServiceConfig {

    var context: Application? = null
        private set

    var defaultNotificationChannel: String? = null
        private set

    var isDebug: Boolean = false
        private set

    /** Used when nothing was set: a plain OkHttp client. */
    var httpStack: HttpStack = OkHttpStack(OkHttpClient())

    /** The library's defaults: wait 1 s, then double, at most 100 s, retry 3 times. */
    var retryPolicy: RetryPolicyConfig = RetryPolicyConfig(
        initialWaitTimeSeconds = 1,
        maxWaitTimeSeconds = 100,
        multiplier = 2,
        defaultMaxRetries = 3
    )

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.context = context
        this.defaultNotificationChannel = defaultNotificationChannel
        this.isDebug = debug
    }
}
