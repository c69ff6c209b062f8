package com.midalor.common

import androidx.lifecycle.ViewModel

/**
 * App-wide API events (a forced logout after a 401, a soft update the backend announced) are
 * handled once: the flags live in the companion so every screen and the network layer see the
 * same state.
 */
class ApiEventViewModel : ViewModel() {

    companion object {

        @Volatile
        private var forceLogoutHandled: Boolean = false

        @Volatile
        private var lastSoftUpdateVersion: String? = null

        /**
         * True while a forced logout is being shown, so further 401s do not open it again.
         * MainActivityActionDelegate sets it back to false once the logout has run.
         */
        val isForceLogoutHandled: Boolean
            get() = forceLogoutHandled

        /**
         * The app version for which the soft-update dialog was last opened, so it opens once per
         * version.
         */
        val softUpdateVersion: String?
            get() = lastSoftUpdateVersion

        fun setForceLogoutHandled(handled: Boolean) {
            forceLogoutHandled = handled
        }

        fun setSoftUpdateVersion(version: String) {
            lastSoftUpdateVersion = version
        }
    }
}
