package com.midalor.util.engagement

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * Typed reads of Firebase Remote Config values. The app sets R.xml.remote_config_defaults as the
 * in-app defaults; [getVariable]'s default applies when a key has neither a fetched nor an in-app
 * value, when the value does not parse as the requested type, or when Firebase is not running.
 */
object RemoteVariables {

    private fun value(name: String): FirebaseRemoteConfigValue? = try {
        FirebaseRemoteConfig.getInstance().getValue(name)
            .takeIf { it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC }
    } catch (e: Exception) {
        // No FirebaseApp (not initialised) or no config component.
        null
    }

    fun getVariable(name: String, default: Int): Int =
        value(name)?.let { runCatching { it.asLong().toInt() }.getOrNull() } ?: default

    fun getVariable(name: String, default: Long): Long =
        value(name)?.let { runCatching { it.asLong() }.getOrNull() } ?: default

    fun getVariable(name: String, default: Double): Double =
        value(name)?.let { runCatching { it.asDouble() }.getOrNull() } ?: default

    fun getVariable(name: String, default: Boolean): Boolean =
        value(name)?.let { runCatching { it.asBoolean() }.getOrNull() } ?: default

    fun getVariable(name: String, default: String): String =
        value(name)?.asString() ?: default
}
