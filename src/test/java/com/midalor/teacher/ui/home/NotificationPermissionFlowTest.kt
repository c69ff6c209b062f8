/*
 * Drives the whole app through AppDriver against a backend that is started once for the class and
 * stopped after it, to check the notification permission prompt. Each test installs the driver.
 * tearDown closes the driver and stops Koin. prompt() turns notifications off in Robolectric's
 * NotificationManager shadow, stores a country and a signed-in user, launches to home and then
 * waits for the prompt destination. Each test then taps the call-to-action and checks either the
 * system permission request or the app settings intent.
 */
package com.midalor.teacher.ui.home

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.provider.Settings
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.util.SharedPrefHandler
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The prompt a signed-in tutor with notifications off gets a while after her profile loads (API 33+). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationPermissionFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        // Koin is global, and startKoin throws if a context is already running, so each test has
        // to stop it for the next app start.
        stopKoin()
    }

    private fun prompt() {
        val application = RuntimeEnvironment.getApplication()
        // This is set before launch, so notifications already report as off when the app starts.
        shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        // The prompt appears some time after home, so this wait is twice as long as the wait for
        // home.
        app.waitForDestination(R.id.notificationPermission, timeoutMs = 30_000)
    }

    @Test
    fun grantingThePermissionGoesOn() {
        prompt()
        app.tap("mbt_cta")
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app.activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric does not deliver the result by itself. The activity gets the same request
        // code and permissions with a granted result, so that its handler can move on to home.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.waitForDestination(R.id.fragment_home)
    }

    @Test
    fun afterADenialItOpensTheAppSettingsThenLaterGoesOn() {
        prompt()
        // The system dialog was shown once before and denied for good.
        SharedPrefHandler.write("notificationPermissionAsked", true)
        app.tap("mbt_cta")
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.midalor.teacher", settings.dataString)
        // Opening the settings leaves the prompt on screen. Only the later link closes it.
        assertEquals(R.id.notificationPermission, app.destination())

        app.tap("tv_later")
        app.waitForDestination(R.id.fragment_home)
    }
}
