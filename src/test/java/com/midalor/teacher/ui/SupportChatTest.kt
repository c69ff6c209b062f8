package com.midalor.teacher.ui

import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import io.intercom.android.sdk.Intercom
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

/**
 * Support from a chat: Intercom's messenger, through the real SDK. (With no answer from Intercom's
 * servers here, the SDK opens its messages screen rather than the composer with the chat id.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportChatTest {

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
        stopKoin()
    }

    /** Intercom keeps its client in statics; each test's app is a new process on a device, so an earlier test's goes. */
    private fun freshIntercom() = listOf(Intercom::class.java, Class.forName("io.intercom.android.sdk.Injector")).forEach {
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun supportFromAChatOpensIntercomsMessenger() {
        freshIntercom()
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        // Intercom opens its messenger only for a user it knows; the app registers none itself.
        Intercom.client().loginUnidentifiedUser()
        app.idle()

        ActionManager.fire(Action.IntercomChatSupport, "chat-42")
        val messenger = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", messenger.component?.className)
    }
}
