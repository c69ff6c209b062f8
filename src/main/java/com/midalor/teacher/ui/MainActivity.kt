/*
 * Hosts the tutor app's navigation graph and sets up session start-up, analytics and deep-link
 * routing around it. onCreate first looks up the device id and device type on a background
 * coroutine. It then switches to the UI thread to inflate the layout, set the locale and build the
 * NavController, and hands that controller to MainActivityActionDelegate and DeepLinkManager
 * before any intent is processed. With a stored token, requestForProfile starts the teacher fetch;
 * its success observer saves the tutor, registers the device for push and may later ask for
 * notification permission. Deep-link payloads travel through pushDataSubject and are routed by the
 * label of the current destination.
 */
package com.midalor.teacher.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.ab180.airbridge.Airbridge
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.ApiInterceptor
import com.midalor.data.remote.model.request.RegisterDeviceRequest
import com.midalor.deeplink.PushDeepLinkData
import com.midalor.ext.debugLog
import com.midalor.ext.hideKeyboard
import com.midalor.ext.isNotNull
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.ui.BaseActivity
import com.midalor.util.DeepLinkManager
import com.midalor.util.InstallReinstallDetectionUtil
import com.midalor.util.LocaleManager
import com.midalor.util.SharedPrefHandler
import com.midalor.util.engagement.EngagementPersonalizationWrapper
import com.midalor.util.stateObserver
import com.midalor.vm.CountryViewModel
import com.midalor.vm.TutorInboxViewModel
import com.midalor.vm.TutorMainViewModel
import com.segment.analytics.Properties
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {
    /**
     * Gets deep-link payloads while the inbox is showing, and holds the isShowNotification flag
     * that limits the notification prompt.
     */
    internal val inboxViewModel: TutorInboxViewModel by viewModel()

    private val mainViewModel: TutorMainViewModel by viewModel()
    private val countryViewModel: CountryViewModel by viewModel()

    private lateinit var navigationController: NavController
    /**
     * True only while the current destination is fragment_home; the destination listener sets it
     * and onResume reads it.
     */
    private var isAppLaunched = false
    /**
     * Set when the launch event is sent during a resume and cleared in onPause, so the event is
     * sent at most once per resume.
     */
    private var appFirstLaunch = false

    private var actionDelegate: MainActivityActionDelegate? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Carries push and URL deep-link payloads to subscribePushDeepLinkSubjects; it is passed to
     * DeepLinkManager.init, and parseUrl emits into it.
     */
    var pushDataSubject = PublishSubject.create<PushDeepLinkData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the activity starts, as the Activity Result API requires.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

        // The device lookup runs off the main thread and the UI work is posted after it, so
        // ApiInterceptor already has uniqueId and deviceModelKey when the UI block starts the
        // profile and country requests.
        GlobalScope.launch {
            FirebaseCrashlytics.getInstance().log("trying to find id...")

            val id = InstallReinstallDetectionUtil.getID(this@MainActivity)
            // When getID returns null, uniqueId keeps whatever value it already had.
            if (id != null) {
                // Tutor builds prefix the device id so it differs from the student app
                ApiInterceptor.uniqueId = ((if (BaseActivity.app == BaseActivity.App.Tutor) "tutor" else "") + id)
                FirebaseCrashlytics.getInstance().log("ad id " + ApiInterceptor.uniqueId)
            } else {
                FirebaseCrashlytics.getInstance().log("no device id")
            }

            val isTablet = resources.getBoolean(com.midalor.R.bool.isTablet)
            ApiInterceptor.deviceModelKey = if (isTablet) "tablet" else "phone"

            runOnUiThread {
                try {

                    // The activity may have finished while the lookup ran, and working with its
                    // views then would fail, so the UI block returns early.
                    if (isFinishing || isDestroyed) return@runOnUiThread

                    setContentView(R.layout.activity_main)
                    val rootView = findViewById<View>(R.id.cl_root_view)
                    setInsets(rootView)
                    localeManager = LocaleManager()
                    localeManager.setLocale(this@MainActivity)

                    FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    navigationController =
                        (supportFragmentManager.findFragmentById(R.id.mainNavFragment) as NavHostFragment).navController

                    // Runs on every navigation change; moving from fragment_home to any other
                    // screen sets isAppLaunched to false, so onResume will not send the launch
                    // event there.
                    navigationController.addOnDestinationChangedListener { controller, destination, arguments ->
                        val destinationId = destination.id

                            isAppLaunched =
                                arrayOf(
                                    R.id.fragment_home
                                ).contains(destinationId)
                    }

                    // Built only after the NavController and localeManager exist, because it takes
                    // both; onDestroy destroys it.
                    actionDelegate =
                        MainActivityActionDelegate(this@MainActivity, navigationController, localeManager)

                    DeepLinkManager.init(navigationController, this@MainActivity, null, pushDataSubject)

                    SharedPrefHandler.init(this@MainActivity)

                    // Profile and country data are requested only when a session exists; the
                    // teacher result is handled by the observer that initializeObservers registers
                    // next.
                    if (SessionManager.token.isNotBlank()) requestForProfile()
                    if (SessionManager.country.isNotNull()) countryViewModel.fetchCountries()

                    initializeObservers()

                    subscribePushDeepLinkSubjects()

                    // Runs after DeepLinkManager.init and the subject subscription, so a deep link
                    // in the launch intent has both a router and a subscriber.
                    processIntent()
                    setDebugFlag()

                    SessionManager.country?.isoCode?.let {
                        FirebaseAnalytics.getInstance(this@MainActivity).setUserProperty("kunduz_country", it)
                    }
                    FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    mainViewModel.getSystemTime()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initializeObservers() {
        mainViewModel.teacherLiveData.observe(
            this,
            stateObserver {
                // Only a successful result with data goes on; other states of the stream are
                // ignored here.
                if (status == Status.SUCCESS && data.isNotNull()) {
                    hideKeyboard()
                    val id = data?.id
                    FirebaseCrashlytics.getInstance().log("id $id")
                    SessionManager.persistTutor(this@MainActivity, data)
                    inboxViewModel.fetchBannerData()
                    inboxViewModel.teacherUserInfo.postValue(true)
                    val firebaseToken = SessionManager.firebasePushToken
                    SessionManager.deviceState
                    // The stored Firebase push token is sent to the backend after every successful
                    // profile load, not only after sign-up.
                    mainViewModel.registerDevice(
                        RegisterDeviceRequest(firebaseToken)
                    )

                    // isSignup is reset before tracking, so a later profile refresh does not send
                    // the sign-up event a second time.
                    if (mainViewModel.isSignup) {
                        mainViewModel.isSignup = false

                        val properties =
                            Properties()
                                .putValue("first_name", data?.firstName ?: "")
                                .putValue("last_name", data?.lastName ?: "")
                                .putValue("phone_number", data?.phone?.number ?: "")
                                .putValue("email_address", data?.email?.toString() ?: "")
                        // Only the first course is sent; with an empty or null list the property
                        // is left out.
                        data?.courses?.firstOrNull()?.let {
                            properties.putValue("course", it)
                        }
                        trackEventSegment("Tutor Sign Up Completed", properties, dontTrackInFirebase = true)
                    }

                    // Ask for notification permission a while after the profile has loaded
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so the check is cancelled if the activity is
                        // destroyed within these 5 seconds.
                        delay(5000L)
                        // POST_NOTIFICATIONS became a runtime permission in Android 13 (TIRAMISU);
                        // on older versions no prompt is scheduled here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Each successful profile load schedules another check, but
                            // isShowNotification lets the prompt fire only once for this view
                            // model.
                            if (!NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled() && !inboxViewModel.isShowNotification) {
                                inboxViewModel.isShowNotification = true
                                ActionManager.fire(Action.NotificationPermission)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * On Android 13 and later this asks for POST_NOTIFICATIONS, and the empty callback registered
     * in onCreate ignores the answer; on older versions it opens this app's system settings page
     * instead.
     */
    fun launchPermissionRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package URI picks which app's details screen the settings intent opens.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    fun requestForProfile() {
        // Only the fetchTeacher result drives the observer in initializeObservers.
        mainViewModel.fetchTeacher()
        mainViewModel.getCurriculum()
    }

    fun clearDatabase() {
        mainViewModel.logout()
    }

    override fun onDestroy() {
        actionDelegate?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        // Example: a resume while on fragment_home sends the event and sets appFirstLaunch;
        // onPause clears it, so the next resume on home sends the event again.
        if (isAppLaunched && !appFirstLaunch) {
            appFirstLaunch = true
            val properties = Properties().putValue("notification_enabled",
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            )
            super.trackEventSegment("Tutor App Launched", properties, dontTrackInFirebase = true)

        }

        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        // The new intent is stored first, because processIntent reads it through the activity's
        // intent property.
        super.setIntent(intent)
        processIntent()
    }

    override fun onPause() {
        appFirstLaunch = false
        super.onPause()
    }

    private fun processIntent() {
        // Airbridge gets the first chance at the link. When it handles it, the callback copies
        // every query parameter into a JSON object for DeepLinkManager; for example, a=1&b=2 gives
        // {"a":"1","b":"2"}.
        var handled = Airbridge.handleDeeplink(intent) {

            val extras = JSONObject()
            intent.data?.queryParameterNames?.forEach {
                (extras).put(it, intent.data?.getQueryParameter(it))
            }

            DeepLinkManager.instance?.onInitFinishedFirebase(extras, null)
        }
        // If Airbridge does not handle the link, an intent that isClevertapIntent accepts is
        // routed with the data that getClevertapIntentData takes from it.
        if (!handled) {
            intent?.let { intent ->
                if (EngagementPersonalizationWrapper.isClevertapIntent(intent)) {
                    DeepLinkManager.instance?.onInitFinishedFirebase(
                        EngagementPersonalizationWrapper.getClevertapIntentData(intent), null
                    )
            super.onNewIntent(intent)
                    return
                }

            super.onNewIntent(intent)
        }
    }
    }

    /**
     * URLs containing app.link are parsed and processed by DeepLinkManager. Any other URL is
     * emitted as a GenericWebView action with the URL under "url" in its extras.
     */
    fun parseUrl(url: String) {
        if (url.contains("app.link")) {
            // If DeepLinkManager has no instance, the app.link URL is dropped.
            DeepLinkManager.instance?.let {
                val uri = Uri.parse(url)
                it.proccessDeepLinkUri(uri)
            }
        } else {
            pushDataSubject.onNext(PushDeepLinkData(Action.GenericWebView, Bundle().also { it.putString("url", url) }))
        }
    }

    /**
     * Swaps in a new subject, registers it with DeepLinkManager and subscribes to it. It uses
     * navigationController, so it must not be called before the UI block in onCreate has set that.
     */
    fun reInitDeeplinkListeners() {
        pushDataSubject = PublishSubject.create<PushDeepLinkData>()
        DeepLinkManager.init(navigationController, this, null, pushDataSubject)
        subscribePushDeepLinkSubjects()
    }

    private fun subscribePushDeepLinkSubjects() {
        lifecycleDisposable.plusAssign(pushDataSubject.subscribe {
            val action = it.action
            val data = it.extras
            "Firing deeplink action: $action, extra data is $data".debugLog("PushDeepLink")

            val currentFragmentDesinationLabel = navigationController.currentDestination?.label
            // Routing depends on the current destination's label: the inbox, or no destination at
            // all, passes the payload to the inbox view model; any other screen except
            // ChatFragment fires the action straight away.
            when (currentFragmentDesinationLabel) {
                "InboxFragment", null -> {
                    // postValue hands the payload to the inbox view model's observers on the main
                    // thread at a later point.
                    inboxViewModel.pushDeepLinkData.postValue(it)
                }
                // Leave the open chat first, then fire the action
                "ChatFragment" -> {
                    ActionManager.fire(Action.Back)
                    delay (1000L) {
                        ActionManager.fire(it.action, it.extras)
                    }
                }
                else -> ActionManager.fire(it.action, it.extras)
            }
        })
    }

    fun disconnectSocket() {
        inboxViewModel.disconnectSocket()
    }

    /**
     * Tags the Intercom user with a support conversation source, then opens the composer prefilled
     * with the localized support text, with chatId filling its format placeholder.
     */
    fun openChatIntercomCustomerSupport(chatId: String) {
        val attributes = UserAttributes.Builder()
            .withCustomAttribute("conversation_source", "Support")
            .build()
        Intercom.client().updateUser(attributes)
        Intercom.client().displayMessageComposer(
            getString(R.string.chat_detail_additional_option_support_in_message_auto_description).format(chatId)
        )
    }

    private fun setDebugFlag() {}
}
