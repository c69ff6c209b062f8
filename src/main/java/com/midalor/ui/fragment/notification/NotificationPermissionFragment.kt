package com.midalor.ui.fragment.notification

import androidx.fragment.app.Fragment
import com.midalor.common.Action

/**
 * The shared module's notification permission page. The tutor app shows its own page
 * (com.midalor.teacher.ui.home.NotificationPermissionFragment) and uses only the holder below.
 */
class NotificationPermissionFragment : Fragment() {

    companion object {
        /**
         * Where the permission page goes when it is done, and that action's data; null goes back.
         * Set by the screen that opens the page, cleared once the page has used them.
         */
        @JvmField
        var NEXT_PAGE: Action? = null

        @JvmField
        var NEXT_PAGE_DATA: Any? = null
    }
}
