package com.midalor.util

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.midalor.common.Action
import com.midalor.deeplink.PushDeepLinkData
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

/**
 * Turns deep-link parameters (from links, Airbridge or CleverTap pushes) into app actions.
 * Parameters arrive any time, also before the home screen exists; they are kept and routed when
 * the home screen calls [workDeepLink]. Routing publishes a [PushDeepLinkData] on the activity's
 * subject, which fires the action from the right screen.
 *
 * Recognised parameters: "url" opens the page in the in-app web view; "p_id" = "bonus_campaign"
 * with "campaign_id" opens the rush-hour campaign. Others are ignored.
 */
class DeepLinkManager private constructor(
    private val navController: NavController,
    private val activity: Activity,
    private var pushDataSubject: PublishSubject<PushDeepLinkData>
) {
    /** Parameters waiting for the home screen. */
    private var pending: JSONObject? = null

    /** Keeps [params] for routing, unless [error] says reading the link failed. */
    fun onInitFinishedFirebase(params: JSONObject?, error: Throwable?) {
        if (error != null || params == null || params.length() == 0) return
        synchronized(this) { pending = params }
    }

    /** Routes a link the user opened inside the app at once, from its query parameters. */
    fun proccessDeepLinkUri(uri: Uri) {
        val params = JSONObject()
        uri.queryParameterNames.forEach { name -> params.put(name, uri.getQueryParameter(name)) }
        onInitFinishedFirebase(params, null)
        workDeepLink()
    }

    /** Routes the kept parameters, if any, once. */
    fun workDeepLink() {
        val params = synchronized(this) { pending.also { pending = null } } ?: return
        toPushData(params)?.let { pushDataSubject.onNext(it) }
    }

    private fun toPushData(params: JSONObject): PushDeepLinkData? {
        val url = params.optString(KEY_URL)
        if (url.isNotBlank()) {
            return PushDeepLinkData(Action.GenericWebView, Bundle().apply { putString(KEY_URL, url) })
        }
        return when (params.optString(KEY_PAGE_ID)) {
            PAGE_BONUS_CAMPAIGN -> PushDeepLinkData(
                Action.RushHour,
                Bundle().apply { putString(KEY_CAMPAIGN_ID, params.optString(KEY_CAMPAIGN_ID).ifBlank { null }) }
            )
            else -> null
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_PAGE_ID = "p_id"
        private const val KEY_CAMPAIGN_ID = "campaign_id"
        private const val PAGE_BONUS_CAMPAIGN = "bonus_campaign"

        @Volatile
        private var current: DeepLinkManager? = null

        /** The manager of the running activity; null before init. */
        @get:JvmName("currentInstance")
        val instance: DeepLinkManager?
            get() = current

        @JvmStatic
        fun getInstance(): DeepLinkManager? = current

        /**
         * Sets up the manager for [activity]; [params] are link parameters already known, routed
         * with the next workDeepLink.
         */
        @JvmStatic
        fun init(
            navController: NavController,
            activity: Activity,
            params: JSONObject?,
            pushDataSubject: PublishSubject<PushDeepLinkData>
        ): DeepLinkManager {
            val previous = current
            val manager = DeepLinkManager(navController, activity, pushDataSubject)
            // Parameters that arrived for an earlier activity are not lost.
            manager.pending = params ?: previous?.pending
            current = manager
            return manager
        }
    }
}
