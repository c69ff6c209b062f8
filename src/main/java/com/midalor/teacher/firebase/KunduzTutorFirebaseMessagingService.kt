/*
 * Handles Firebase Cloud Messaging pushes for the tutor app. onMessageReceived logs each message
 * to Segment and hands it to CleverTap and, for Intercom pushes, to Intercom. It then pulls
 * campaign and page ids from the data map and calls sendNotification when a notification payload
 * is present. sendNotification turns those ids into extras on a MainActivity intent, reading the
 * bonusCampaing field set just before. onNewToken forwards the new token to Intercom and stores it
 * with the instance id in shared preferences.
 */
package com.midalor.teacher.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.midalor.teacher.R
import com.midalor.teacher.TeacherApplication
import com.midalor.teacher.ui.MainActivity
import com.midalor.util.EventUtil
import com.midalor.util.SharedPrefHandler
import com.segment.analytics.Properties
import io.intercom.android.sdk.push.IntercomPushClient

class KunduzTutorFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Set to false by an s_id key and to true by a campaign_id key; if neither is present, the
     * value from an earlier message stays.
     */
    var bonusCampaing = false

    private val intercomPushClient = IntercomPushClient()

    private val handler = CTFcmMessageHandler()

    /**
     * Tracks the received push, passes it to CleverTap and Intercom and shows
     * an own notification when the message carries a notification payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // campaign_id is checked after s_id, so it wins: data {s_id=5, campaign_id=9} yields
        // campaign_id 9 with bonusCampaing true.
        var campaign_id: String? = null
        var page_id: String? = null
        // Holds every data pair plus the notification title and body when present.
        val properties = Properties()
        remoteMessage.data.forEach { (key, value) ->
            properties.putValue(key, value)
        }
        remoteMessage.notification?.title?.let { title ->
            properties.putValue("notification_title", title)
        }
        remoteMessage.notification?.body?.let { body ->
            properties.putValue("notification_body", body)
        }
        EventUtil.trackSegmentEvent(this.applicationContext, "teacher_push_received", properties)
        // Every message reaches the CleverTap handler, whatever its content.
        handler.createNotification(this.applicationContext, remoteMessage)
        if (remoteMessage.data.isNotEmpty()) {
            if (remoteMessage.data.containsKey("s_id")) {
                bonusCampaing = false
                campaign_id = remoteMessage.data.getValue("s_id")
            }
            if (remoteMessage.data.containsKey("campaign_id")) {
                bonusCampaing = true
                campaign_id = remoteMessage.data.getValue("campaign_id")
            }
            if (remoteMessage.data.containsKey("p_id")) {
                page_id = remoteMessage.data.getValue("p_id")
            }
        }

        val data = remoteMessage.data
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            // Ids come only from the data map, so a notification-only message passes null ids and
            // opens MainActivity without extras.
            sendNotification(remoteMessage.notification!!.body, remoteMessage.notification!!.title, campaign_id, page_id)
        }
    }

    override fun onNewToken(token: String) {
        // Initialises preferences with the application context before the writes below.
        SharedPrefHandler.init(
            TeacherApplication.context
        )
        this.intercomPushClient.sendTokenToIntercom(application, token);
        val firebaseInstanceId = FirebaseInstanceId.getInstance().id
        SharedPrefHandler.write("firebase_instance_id", firebaseInstanceId)
        SharedPrefHandler.write("firebase_push_token", token)
    }

    private fun sendNotification(body: String?, title: String?, campaignId: String? = null, pageId: String? = null) {

        val CHANNEL_ID = "kunduz_tutor_id_channel"
        val CHANNEL_NAME = "Kunduz Tutor Channel High Priority"
        if (body != null) {
            body.length > 0
        }

        val intent = Intent(this, MainActivity::class.java)

        // CLEAR_TOP makes an existing MainActivity come to the front with the activities above it
        // finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Picks the target: bonus gives p_id bonus_campaign; else a p_id is used as given; else
        // p_id ch_detail with s_id. Example: s_id=5 and no p_id gives ch_detail with s_id 5.
        if (campaignId != null) {
            val bundle = Bundle()
            if (bonusCampaing) {
                bundle.putString("p_id", "bonus_campaign")
                bundle.putString("campaign_id", campaignId)
            } else if (pageId != null) {
                bundle.putString("p_id", pageId)
            } else {
                bundle.putString("p_id", "ch_detail")
                bundle.putString("s_id", campaignId)
            }
            intent.putExtras(bundle)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification's extras replace
        // those of any pending intent still held from an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O; creating one with an existing id leaves its
        // importance as already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Custom layout that shows the title and body instead of the standard template.
        val contentView = RemoteViews(packageName, R.layout.notification_small)
        contentView.setTextViewText(R.id.notification_title, title)
        contentView.setTextViewText(R.id.notification_detail, body)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_stat_not_icon)
            .setCustomContentView(contentView)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            .setContentIntent(pendingIntent)

        // Id 0 is fixed, so each notification replaces the one this method showed before.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
