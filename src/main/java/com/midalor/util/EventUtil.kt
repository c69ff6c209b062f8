package com.midalor.util

import android.content.Context
import android.util.Log
import com.midalor.data.di.ApiParamsProvider
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import okhttp3.OkHttpClient

/**
 * Analytics entry point. Events go to Segment, whose Firebase integration (set up in the
 * application) forwards them to Firebase Analytics.
 */
object EventUtil {
    /** The Segment client built by the application; null before that. */
    var analytics: Analytics? = null

    /** HTTP client and request parameters (base URL, token, language) for event requests. */
    var okHttpClient: OkHttpClient? = null
        private set
    var apiParamsProvider: ApiParamsProvider? = null
        private set

    fun initLambdaRepo(okHttpClient: OkHttpClient, apiParamsProvider: ApiParamsProvider) {
        this.okHttpClient = okHttpClient
        this.apiParamsProvider = apiParamsProvider
    }

    /** Sends [name] with [properties] to Segment; dropped (and logged) when Segment isn't set up. */
    fun trackSegmentEvent(context: Context, name: String, properties: Properties? = null) {
        val client = analytics ?: runCatching { Analytics.with(context) }.getOrNull()
        if (client == null) {
            Log.w("EventUtil", "Segment is not set up; event $name dropped")
            return
        }
        client.track(name, properties ?: Properties())
    }
}
