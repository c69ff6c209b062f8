/*
 * Opens the referral tab for a signed-in tutor and checks the code button, the title text, copying
 * the code to the clipboard and the link to the referral detail. The backend is shared by the
 * whole class. The app is installed before each test and closed after it, with Koin stopped so the
 * next install starts fresh.
 */
package com.midalor.teacher.ui.referral

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.teacher.ui.signedIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The referral tab of a TR tutor who is not a resident (Ece), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReferralFlowTest {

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

    private fun referralTab() {
        app.signedIn("5320000002")
        app.tap("navigation_referral")
        // The tab counts as loaded once the code button shows text beginning with TUTOR.
        app.waitFor("the referral code") { (app.find("buttonReferralCode") as TextView).text.startsWith("TUTOR") }
    }

    @Test
    fun theCodeAndAmountShowAndTheCodeIsCopied() {
        referralTab()
        val code = (app.find("buttonReferralCode") as TextView).text.toString()
        assertTrue((app.find("tvReferralTitle") as TextView).text.contains("10"))
        app.tap("buttonReferralCode")
        // Tapping the code button puts the code on the system clipboard, read back here through
        // the activity's ClipboardManager.
        val clip = (app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains(code))
    }

    @Test
    fun howItWorksOpensTheReferralDetail() {
        referralTab()
        app.tap("buttonHowItWorks")
        app.waitForDestination(R.id.fragment_referral_detail)
        assertEquals(true, app.find("tvTutorRefDetail").isShown)
    }
}
