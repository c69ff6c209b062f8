package com.midalor.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.segment.analytics.Properties
import java.util.UUID

/**
 * Tells a first install from a reinstall. The app keeps a random id of its own installation
 * (gone when the app is removed); the splash screen asks the backend for accounts known for the
 * device's advertising id and sets [IS_AD_ID_EXISTING]. Known accounts on a device whose
 * installation is new mean the app was installed again.
 */
object InstallReinstallDetectionUtil {
    private const val PREFS_NAME = "install_detection"
    private const val KEY_INSTALL_ID = "install_id"
    private const val KEY_DETECTED = "detection_done"

    /** Whether the backend knows accounts for this device's advertising id. */
    @JvmField
    var IS_AD_ID_EXISTING: Boolean = false

    /** The device's advertising id, once read. */
    @JvmField
    var AD_ID: String? = null

    /**
     * This installation's id, created on first use. Null without a context. Safe to call off the
     * main thread.
     */
    @Synchronized
    fun getID(context: Context?): String? {
        val prefs = context?.applicationContext
            ?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return null
        prefs.getString(KEY_INSTALL_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_INSTALL_ID, id).apply()
        return id
    }

    /**
     * Records once per installation whether it is a first install or a reinstall (from
     * [IS_AD_ID_EXISTING]) and reports it to analytics. Later calls do nothing.
     */
    fun initDetection(fragment: Fragment) {
        val context = fragment.context ?: return
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_DETECTED, false)) return
        prefs.edit().putBoolean(KEY_DETECTED, true).apply()
        val installType = if (IS_AD_ID_EXISTING) "reinstall" else "install"
        EventUtil.trackSegmentEvent(
            context,
            "Tutor App Install Detected",
            Properties().putValue("install_type", installType)
        )
    }
}
