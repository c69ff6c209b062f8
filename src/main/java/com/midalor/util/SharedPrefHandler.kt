package com.midalor.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key-value store of the app: the app's default SharedPreferences file
 * (`<package>_preferences`), which SessionManager uses too, so "token" here is the session's
 * token. init must run before values are kept: until then reads give their default and writes are
 * dropped.
 */
object SharedPrefHandler {
    private const val KEY_FIRST_TIME = "isFirstTime"
    private const val KEY_SIGN_UP_COUNT = "signUpCount"
    private const val KEY_TOKEN = "token"
    private const val KEY_TUTOR_INTRO_PREFIX = "tutorIntro_"

    @Volatile
    private var preferences: SharedPreferences? = null
    private var boundTo: Context? = null

    /**
     * Safe to call repeatedly; only the application context is kept. A new application (each
     * Robolectric test makes one) binds its own file, as SessionManager.init does.
     */
    fun init(context: Context) {
        val appContext = context.applicationContext ?: context
        if (preferences == null || boundTo !== appContext) {
            synchronized(this) {
                if (preferences == null || boundTo !== appContext) {
                    preferences = appContext.getSharedPreferences(
                        appContext.packageName + "_preferences",
                        Context.MODE_PRIVATE
                    )
                    boundTo = appContext
                }
            }
        }
    }

    fun write(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun write(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun write(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun write(key: String, value: Long) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun read(key: String, default: String?): String? = preferences?.getString(key, default) ?: default

    fun read(key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: default

    fun read(key: String, default: Int): Int = preferences?.getInt(key, default) ?: default

    fun read(key: String, default: Long): Long = preferences?.getLong(key, default) ?: default

    /** True until "isFirstTime" is written false (the first-use walkthrough is then skipped). */
    fun isFirstTime(): Boolean = read(KEY_FIRST_TIME, true)

    /** How many accounts were signed up from this installation. */
    fun getSignUpCount(): Int = read(KEY_SIGN_UP_COUNT, 0)

    /** Whether the intro of the home tab at [position] has been acknowledged. */
    fun getTutorIntro(position: Int): Boolean = read(KEY_TUTOR_INTRO_PREFIX + position, false)

    fun setTutorIntro(position: Int) = write(KEY_TUTOR_INTRO_PREFIX + position, true)

    /** The stored session token, null when none is stored. */
    val token: String?
        get() = read(KEY_TOKEN, null as String?)
}
