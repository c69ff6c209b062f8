package com.midalor.util.engagement

import android.app.Application
import android.content.Intent
import com.clevertap.android.sdk.CleverTapAPI
import org.json.JSONObject

/**
 * Holds the CleverTap client (engagement campaigns, in-app messages, pushes). clevertapApi is null
 * when CleverTap has no account set up in the manifest.
 */
class EngagementPersonalizationWrapper private constructor(val clevertapApi: CleverTapAPI?) {

    companion object {
        /** CleverTap's own bookkeeping extras of a push ("wzrk_id", "wzrk_pn", ...). */
        private const val CLEVERTAP_EXTRA_PREFIX = "wzrk_"

        @Volatile
        private var wrapper: EngagementPersonalizationWrapper? = null

        /** Null until init has run. */
        @JvmStatic
        fun getInstance(): EngagementPersonalizationWrapper? = wrapper

        @JvmStatic
        fun init(application: Application) {
            if (wrapper != null) return
            val api = runCatching { CleverTapAPI.getDefaultInstance(application) }.getOrNull()
            wrapper = EngagementPersonalizationWrapper(api)
        }

        /** Whether [intent] was opened from a CleverTap notification. */
        @JvmStatic
        fun isClevertapIntent(intent: Intent): Boolean {
            val extras = intent.extras ?: return false
            return runCatching { CleverTapAPI.getNotificationInfo(extras).fromCleverTap }.getOrDefault(false)
        }

        /**
         * The campaign's own key-value pairs of a CleverTap notification intent (CleverTap's
         * bookkeeping extras left out), as strings.
         */
        @JvmStatic
        fun getClevertapIntentData(intent: Intent): JSONObject {
            val data = JSONObject()
            val extras = intent.extras ?: return data
            for (key in extras.keySet()) {
                if (key.startsWith(CLEVERTAP_EXTRA_PREFIX)) continue
                @Suppress("DEPRECATION")
                val value = extras.get(key) ?: continue
                data.put(key, value.toString())
            }
            return data
        }
    }
}
