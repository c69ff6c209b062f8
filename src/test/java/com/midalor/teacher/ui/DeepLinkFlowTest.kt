/*
 * Feeds links into MainActivity in three ways: as a VIEW intent on the app's scheme, as push
 * extras carrying a url, and through parseUrl on the running activity. Each test then checks that
 * the link either reaches a navigation destination or leaves the app as an ACTION_VIEW intent.
 * Browser launches are read from the shadow application's queue of started activities. Every test
 * signs a seeded tutor in first, so the app gets past the splash to home.
 */
package com.midalor.teacher.ui

import android.content.Intent
import android.net.Uri
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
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

/** Links opened into the app (Airbridge, CleverTap, URLs) and web pages, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkFlowTest {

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

    private fun signIn() {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
    }

    /**
     * Each call pops one started activity off the queue; a non-VIEW intent or an empty queue gives
     * null.
     */
    private fun openedUrl(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun anAirbridgeLinkOpensItsCampaignOnceHomeShows() {
        signIn()
        // BuildConfig.AIRBRIDGE_APP_NAME is the app's Airbridge scheme.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("placeholder://open?p_id=bonus_campaign&campaign_id=7"))
        app.controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        app.waitForDestination(R.id.rushHourFragment, timeoutMs = 20_000)
    }

    @Test
    fun aCleverTapNotificationOpensItsPage() {
        signIn()
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("wzrk_pn", true).putExtra("wzrk_id", "1_1")
            .putExtra("url", "https://example.com/campaign")
        app.controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        app.waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        app.waitFor("the browser") { openedUrl() == "https://example.com/campaign" }
    }

    @Test
    fun urlsReachTheirScreenOrTheWebPage() {
        signIn()
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        // A web address with no screen of its own in the app is expected to go out as a VIEW
        // intent.
        app.activity.parseUrl("https://example.com/help")
        app.waitFor("the browser") { openedUrl() == "https://example.com/help" }

        // A link-domain URL carrying p_id and campaign_id is routed inside the app instead.
        app.activity.parseUrl("https://example.app.link/x?p_id=bonus_campaign&campaign_id=7")
        app.waitForDestination(R.id.rushHourFragment)
    }

    @Test
    fun theTermsOfUseOpenInTheBrowser() {
        signIn()
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        // Tapping before the button is shown could miss it while home is still setting up.
        app.waitFor("the profile button") { app.find("ivProfile").isShown }
        app.tap("ivProfile")
        app.waitForDestination(R.id.fragment_profile)
        app.tap("buttonTerms")
        // The expected URL is read from the app's own string resource rather than repeated here.
        val url = app.activity.getString(R.string.profile_legal_section_item_terms_of_use_url)
        assertEquals(url, openedUrl())
    }
}
