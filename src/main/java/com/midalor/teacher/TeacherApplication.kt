/*
 * Bootstraps the app process. It exposes itself through a static context, then in onCreate starts
 * dependency injection and initializes analytics, messaging, crash reporting, remote config and
 * background uploads. It also reapplies the app locale after configuration changes. Order in
 * onCreate matters: Koin must be started before the injected OkHttpClient and ApiParamsProvider
 * are first read, and the notification channel must exist before the upload service is configured
 * with its id.
 */
package com.midalor.teacher

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.StrictMode
import android.util.Log
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeOptionBuilder
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.midalor.data.di.ApiParamsProvider
import com.midalor.data.di.networkModule
import com.midalor.data.remote.repoModule
import com.midalor.data.socket.di.socketModule
import com.midalor.session.SessionManager
import com.midalor.teacher.di.bankNumberConfig
import com.midalor.teacher.di.localDataSourceModule
import com.midalor.teacher.di.mapper
import com.midalor.teacher.di.viewModelModule
import com.midalor.teacher.di.module.apiModule
import com.midalor.util.EventUtil
import com.midalor.util.LocaleManager
import com.midalor.util.engagement.EngagementPersonalizationWrapper
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration
import io.intercom.android.sdk.Intercom
import java.util.concurrent.TimeUnit
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.RetryPolicyConfig
import net.gotev.uploadservice.okhttp.OkHttpStack
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class TeacherApplication : Application() {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var localeManager: LocaleManager? = null
    /**
     * Id of the low-importance channel used for upload notifications. It is read when onCreate
     * creates the channel and configures uploads, so changing it afterwards moves neither.
     */
    var CHANNEL = "TutorAppChannel"

    companion object {
        /**
         * Assigned in the constructor, so it is set as soon as the platform instantiates the
         * Application, before onCreate and before any component runs.
         */
        lateinit var instance: TeacherApplication

        val context: Context
            get() = instance
    }

    init {
        instance = this
    }

    override fun onCreate() {
        // Registered before super.onCreate so CleverTap sees activity lifecycle callbacks from the
        // first activity onward.
        ActivityLifecycleCallback.register(this)
        super.onCreate()

        SessionManager.init(this)

        // Every module listed here must be loaded before the inject() delegates below are read, or
        // resolution fails.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@TeacherApplication)
            modules(
                    listOf(
                            localDataSourceModule, apiModule, networkModule, repoModule, socketModule,
                            mapper, viewModelModule, bankNumberConfig
                    )
            )
        }

        // Init Firebase
        FirebaseApp.initializeApp(this)

        val builder = StrictMode.VmPolicy.Builder()
        // The builder has no detections enabled, so this installs an empty VM policy.
        StrictMode.setVmPolicy(builder.build())

        // initialize upload service
        initUploadService()


        //Configure firebase
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            // Staging flavors may refetch remote config every 60 seconds; all other flavors wait
            // 21600 seconds, six hours, between fetches.
            if (BuildConfig.FLAVOR.indexOf("staging") > -1) {
                minimumFetchIntervalInSeconds = 60
            } else {
                minimumFetchIntervalInSeconds = 21600
            }
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        //Init our library
        val mOkHttpClientProvider: OkHttpClient by inject()
        val mApiParamsProvider: ApiParamsProvider by inject()

        EventUtil.initLambdaRepo(mOkHttpClientProvider, mApiParamsProvider)
        // Create an analytics client with the given context and Segment write key.
        EventUtil.analytics = Analytics.Builder(instance, BuildConfig.SEGMENT_API_KEY)
                .use(FirebaseIntegration.FACTORY)
                .trackApplicationLifecycleEvents() // Enable this to record certain application events automatically!
                .build()

        // Set the initialized instance as a globally accessible instance.
        Analytics.setSingletonInstance(EventUtil.analytics)

        // Obtain the FirebaseAnalytics instance.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Init intercom
        Intercom.initialize(this, BuildConfig.INTERCOM_API_KEY, BuildConfig.INTERCOM_APP_ID)


        // Analytics is fully qualified here because the imported Analytics name already refers to
        // the Segment client.
        AppCenter.start(this, BuildConfig.APPCENTER_APP_ID,
                Crashes::class.java, com.microsoft.appcenter.analytics.Analytics::class.java)

        // Init Airbridge
        Airbridge.initializeSDK(this, AirbridgeOptionBuilder(BuildConfig.AIRBRIDGE_APP_NAME, BuildConfig.AIRBRIDGE_TOKEN).build())

        // Token retrieval is asynchronous, so SessionManager receives the id and token later in
        // the listener, not before onCreate returns.
        initFirebaseToken()

        // Enable CleverTap
        enableClevertap()
    }

    private fun initUploadService() {
        // The channel is created first because UploadServiceConfig is handed its id for upload
        // notifications.
        createNotificationChannel()
        UploadServiceConfig.initialize(this, CHANNEL, false)

        // Uploads use their own client from getOkHttpClient, not the one provided through Koin.
        UploadServiceConfig.httpStack = OkHttpStack(getOkHttpClient())

        // set default exponential backoff retry policy for all uploads
        UploadServiceConfig.retryPolicy = RetryPolicyConfig(
                initialWaitTimeSeconds = 1,
                maxWaitTimeSeconds = 60,
                multiplier = 2,
                defaultMaxRetries = 3
        )
    }

    private fun enableClevertap() {
        EngagementPersonalizationWrapper.init(this)
    }

    private fun initFirebaseToken() {
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure the error is only logged and nothing is persisted.
                        Log.w("Firebase", "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result?.token
                    SessionManager.persistFirebaseInstanceId(task.result?.id!!)
                    SessionManager.persistFirebasePushToken(token!!)
                })
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_LOW
            val description = "Lernio"
            val channel = NotificationChannel(CHANNEL, description, importance)
            val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // Called inside the API 26 check, so on older releases neither channel is created.
            createNotificationHighChannel()
        }
    }

    private fun createNotificationHighChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This local id shadows the CHANNEL field, which gives the high-priority channel its
            // own id, separate from the upload channel.
            val CHANNEL = "kunduz_tutor_id_channel"
            val CHANNEL_NAME = "Lernio Tutor Channel High Priority"
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(CHANNEL, CHANNEL_NAME, importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Connects time out after 15 seconds and reads and writes after 30. With no cache, every
     * upload request goes to the network, and failed connections are retried.
     */
    private fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .build()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Created lazily on the first configuration change, then reused. setLocale reapplies the
        // app locale to applicationContext after the new system configuration may have replaced
        // it.
        if (localeManager == null) localeManager = LocaleManager()
        localeManager!!.setLocale(applicationContext)
    }
}
