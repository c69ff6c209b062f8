/*
 * Hands hand-built RemoteMessage bundles to the app's messaging service, then reads the single
 * posted notification from Robolectric's shadow NotificationManager and checks the Intent saved in
 * its PendingIntent. The first test goes on to launch MainActivity with that Intent and waits for
 * the rush-hour destination, covering the push from delivery through to the tap. The backend is
 * shared by the whole class through AppStartTest, while each test gets a fresh AppDriver and a
 * fresh Koin context.
 */
package com.midalor.teacher.firebase

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.teacher.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A push reaching the app's messaging service, its notification, and the tap on it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushFlowTest {

    companion object {
        /**
         * Delegates to AppStartTest, which starts the backend and publishes its HTTP and socket
         * URLs as system properties before any test signs in.
         */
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
        // Koin keeps its context in a global; stopping it here lets the next test's application
        // start with an empty one.
        stopKoin()
    }

    @Test
    fun aBonusCampaignPushIsShownAndItsTapOpensTheRushHour() {
        val application = RuntimeEnvironment.getApplication()
        // A persisted country and token make the session signed in, so the tap below lands past
        // the splash.
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))

        // A message with a notification payload ("gcm.n.*", as FCM delivers it) and campaign 7.
        Robolectric.buildService(KunduzTutorFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply {
                // gcm.n.e set to 1 is what makes RemoteMessage report a notification payload, so
                // the service builds a visible notification from the title and body.
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Rush hour")
                putString("gcm.n.body", "A bonus for every answer")
                putString("campaign_id", "7")
            }))

        val notification = shadowOf(application.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        assertEquals("kunduz_tutor_id_channel", notification.channelId)
        // savedIntent is the Intent the PendingIntent wraps, so its component and extras are
        // exactly what a tap delivers.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("bonus_campaign", tap.getStringExtra("p_id"))
        assertEquals("7", tap.getStringExtra("campaign_id"))

        // The tap opens MainActivity with those extras; once home shows, the campaign opens.
        app.controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        // The long timeout covers the splash, home's loading and then the campaign navigation that
        // follows it.
        app.waitForDestination(R.id.rushHourFragment, timeoutMs = 20_000)
    }

    /** A chat push's tap carries the chat (ch_detail, s_id) for MainActivity to open. */
    @Test
    fun aChatPushsTapCarriesTheChat() {
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildService(KunduzTutorFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Ada")
                putString("gcm.n.body", "A new message")
                // With s_id and no campaign_id, the route expected on the tap is ch_detail rather
                // than bonus_campaign.
                putString("s_id", "chat-uuid-1")
            }))

        val notification = shadowOf(application.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ch_detail", tap.getStringExtra("p_id"))
        assertEquals("chat-uuid-1", tap.getStringExtra("s_id"))
    }
}
