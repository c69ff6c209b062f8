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
 * Recognised parameters: "url" opens the page (Action.GenericWebView, in the browser);
 * "p_id" = "bonus_campaign" with "campaign_id" opens the rush-hour campaign; "p_id" = "ch_detail"
 * with "s_id" opens that chat. Others are ignored. A tapped push notification
 * (KunduzTutorFirebaseMessagingService) opens the activity with the same keys as intent extras;
 * they are read from the activity's intent.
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
        // The push extras are taken in any case, so an intent that also gave the kept parameters
        // (a CleverTap notification) is not routed a second time.
        val pushParams = takePushExtras()
        val params = synchronized(this) { pending.also { pending = null } } ?: pushParams ?: return
        toPushData(params)?.let { pushDataSubject.onNext(it) }
    }

    /** The page keys of a tapped push on the activity's current intent, removed from it; null without. */
    private fun takePushExtras(): JSONObject? {
        val intent = activity.intent ?: return null
        val pageId = intent.getStringExtra(KEY_PAGE_ID) ?: return null
        val params = JSONObject().put(KEY_PAGE_ID, pageId)
        listOf(KEY_CAMPAIGN_ID, KEY_CHAT_ID).forEach { key ->
            intent.getStringExtra(key)?.let { params.put(key, it) }
            intent.removeExtra(key)
        }
        intent.removeExtra(KEY_PAGE_ID)
        return params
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
            PAGE_CHAT_DETAIL -> params.optString(KEY_CHAT_ID).ifBlank { null }?.let {
                PushDeepLinkData(Action.ChatDetail, it)
            }
            else -> null
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_PAGE_ID = "p_id"
        private const val KEY_CAMPAIGN_ID = "campaign_id"
        private const val PAGE_BONUS_CAMPAIGN = "bonus_campaign"
        private const val KEY_CHAT_ID = "s_id"
        private const val PAGE_CHAT_DETAIL = "ch_detail"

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
