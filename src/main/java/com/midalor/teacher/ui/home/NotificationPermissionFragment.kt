/*
 * Shows a prompt that asks the user to turn on notifications, then leaves through one exit path.
 * Both "later" and the permission result go through goNextPage. That method fires an action left
 * pending in NotificationPage's shared static fields, or Back if none is set, and then clears
 * those fields. The CTA picks one of four routes: skip ahead, show the system dialog, ask again,
 * or open app settings. A shared-preference flag records whether the first request has already
 * happened.
 */
package com.midalor.teacher.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.ext.onClick
import com.midalor.teacher.databinding.FragmentNotificationPermissionBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.ui.fragment.notification.NotificationPermissionFragment as NotificationPage
import com.midalor.util.SharedPrefHandler

class NotificationPermissionFragment : BindingFragment<FragmentNotificationPermissionBinding>() {

    /**
     * Shared-preference flag that becomes true once the first permission request has been
     * launched.
     */
    private val key = "notificationPermissionAsked"

    /**
     * Assigned in onViewCreated, so both click handlers that can reach launch() run only after it
     * is set.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is only logged; granted and denied both move on to the next page.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            Log.d(TAG, "permissionLauncher callback: granted=$granted")
            goNextPage()
        }

        binding.tvLater.onClick {
            goNextPage()
        }

        binding.mbtCta.onClick {
            askForNotificationPermission()
        }
    }

    /**
     * Reads the pending destination left in NotificationPage's static fields; a token that is not
     * a String is passed on as null.
     */
    private fun goNextPage() {
        val action = NotificationPage.NEXT_PAGE
        val token = NotificationPage.NEXT_PAGE_DATA as? String
        Log.d(TAG, "goNextPage: action=$action, token=$token")
        if (action != null) {
            ActionManager.fire(action, token)
        } else {
            ActionManager.fire(Action.Back)
        }
        // Clearing both fields means a later visit does not replay the same action and falls back
        // to Back.
        NotificationPage.NEXT_PAGE = null
        NotificationPage.NEXT_PAGE_DATA = null
    }

    /**
     * Does nothing when the fragment has no context.
     */
    private fun askForNotificationPermission() {
        context?.let {
            val notificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
            Log.d(TAG, "askForNotificationPermission: notificationsEnabled=$notificationsEnabled, prefAsked=${SharedPrefHandler.read(key, false)}")

            when {
                // Notifications already enabled
                notificationsEnabled -> goNextPage()

                // First time requesting: try to show the system permission dialog
                !SharedPrefHandler.read(key, false) -> {
                    launchPermissionRequest()
                    // Written after the request starts, so the flag is true even if the user
                    // dismisses the dialog without choosing.
                    SharedPrefHandler.write(key, true)
                }

                // The system still allows asking again after a denial
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    launchPermissionRequest()
                }

                // Permanently denied: redirect to app settings
                else -> {
                    // This branch opens settings without calling goNextPage, so the prompt stays
                    // on screen when the user comes back.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", it.packageName, null)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    private fun launchPermissionRequest() {
        // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is requested at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d(TAG, "launchPermissionRequest: requesting POST_NOTIFICATIONS permission")
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Below API 33 there is no runtime permission to request; open the app settings instead
            context?.let {
                Log.d(TAG, "launchPermissionRequest: redirecting to app settings for notifications")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", it.packageName, null)
                }
                startActivity(intent)
                // Moves on right after starting the settings screen, without waiting for the user
                // to return from it.
                goNextPage()
            }
        }
    }

    companion object {
        val notificationQuestionCountKey = "notification_question_count"


        private const val TAG = "NotificationPermission"
    }


}
