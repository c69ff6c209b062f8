package com.midalor.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.midalor.session.SessionManager
import java.util.Locale

/**
 * Applies the app language to a context. The language is the session's language (chosen with the
 * country); the last one applied is kept so it still applies before a session is loaded, and the
 * device language is the fallback.
 */
class LocaleManager {

    /** Sets the app language on [context]'s resources and returns a context configured for it. */
    fun setLocale(context: Context): Context {
        val language = currentLanguage(context)
        persistLanguage(context, language)
        return updateResources(context, language)
    }

    private fun currentLanguage(context: Context): String {
        val sessionLanguage = runCatching { SessionManager.getLanguageIsoCode() }.getOrNull()
        if (!sessionLanguage.isNullOrBlank()) return sessionLanguage
        val stored = prefs(context).getString(KEY_LANGUAGE, null)
        if (!stored.isNullOrBlank()) return stored
        return Locale.getDefault().toLanguageTag()
    }

    private fun persistLanguage(context: Context, language: String) {
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply()
    }

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale.forLanguageTag(language.replace('_', '-'))
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Updates the given context in place too, so activities already shown pick it up.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }

    companion object {
        private const val PREFS_NAME = "locale_manager"
        private const val KEY_LANGUAGE = "language"

        /** The primary locale [resources] are configured with. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getLocale(resources: Resources): Locale {
            val configuration = resources.configuration
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0]
            else configuration.locale
        }
    }
}
