package com.midalor.util

import android.os.Bundle

object AuthenticationUtil {
    /** Argument set when home is opened right after logging in or signing up. */
    const val KEY_CAME_FROM_AUTHENTICATION = "keyCameFromAuthentication"

    fun isLaunchedFromAuthentication(arguments: Bundle?): Boolean =
        arguments?.getBoolean(KEY_CAME_FROM_AUTHENTICATION, false) ?: false
}
