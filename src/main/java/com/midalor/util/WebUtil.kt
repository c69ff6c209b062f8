package com.midalor.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

object WebUtil {
    /** Opens [url] in the browser (or the app handling it). Nothing happens without an activity. */
    fun openUrl(activity: Activity?, url: String) {
        val context = activity ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.w("WebUtil", "No app opens $url")
        }
    }
}
