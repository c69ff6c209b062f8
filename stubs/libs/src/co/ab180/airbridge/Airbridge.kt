// Stand-in for the Airbridge Android SDK (co.ab180.airbridge, v4 API), an install-attribution
// SDK that no registry here serves. Written from the app's callers (TeacherApplication,
// MainActivity), not from the SDK's source. Nothing is tracked or sent: initializeSDK only keeps
// the options, and handleDeeplink takes only links in Airbridge's own forms for the configured
// app ("<app>://…", "https://<app>.airbridge.io/…", "https://<app>.abr.ge/…"), which nothing in
// the app produces, so its callback runs only when a test sends such a link.
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri

object Airbridge {

    @Volatile
    var option: AirbridgeOption? = null
        private set

    @JvmStatic
    fun initializeSDK(application: Application, option: AirbridgeOption) {
        this.option = option
    }

    /**
     * Returns true when [intent] carries an Airbridge deep link of the initialised app, and then
     * passes the link to [onSuccess]; false (and no callback) for any other intent or before
     * initializeSDK.
     */
    @JvmStatic
    fun handleDeeplink(intent: Intent, onSuccess: (Uri) -> Unit): Boolean {
        val appName = option?.appName?.lowercase()?.takeIf { it.isNotEmpty() } ?: return false
        val uri = intent.data ?: return false
        val scheme = uri.scheme?.lowercase()
        val host = uri.host?.lowercase()
        val isAirbridgeLink = scheme == appName ||
            ((scheme == "https" || scheme == "http") &&
                (host == "$appName.airbridge.io" || host == "$appName.abr.ge"))
        if (!isAirbridgeLink) return false
        onSuccess(uri)
        return true
    }
}
