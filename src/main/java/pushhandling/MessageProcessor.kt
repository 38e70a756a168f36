package pushhandling

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification3.LoudNotification
import app.notification3.Notification
import app.notification3.NotificationChannel2
import app.notification3.NotificationChargingCompleted
import app.notifications.NotificationFactory
import app.notifications.ProgressNotificationBuilder
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService
import logs.log
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pushmodel.NotificationGroup

/**
 * Shows a parsed push message as a system notification in the channel of its group; tapping it
 * opens the message's deep link in the app. An alert is built by the app's [NotificationFactory]
 * (its text, time, buttons and picture), a finished charge by [ProgressNotificationBuilder]; a live
 * activity update replaces the notification with the same id.
 */
class MessageProcessor : KoinComponent {

    private val factory: NotificationFactory by inject()
    private val progressBuilder: ProgressNotificationBuilder by inject()

    suspend fun process(context: FirebaseNotificationsService, notification: Notification) {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) {
            log { "Notifications are disabled; push message ${notification.traceId} not shown" }
            return
        }
        val group = notification.channelId as NotificationGroup
        val channelId = "push_" + group.id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, group.name, NotificationManager.IMPORTANCE_HIGH),
            )
        }
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(notification.defaultDeeplink)).setPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setAutoCancel(true)
            // The group is what the factory's button intents carry (GROUP) for NotificationCanceller.
            .setGroup(channelId)
            .setContentIntent(
                PendingIntent.getActivity(context, notification.id, open, PendingIntent.FLAG_IMMUTABLE),
            )
        when (val content = notification.customNotification) {
            is LoudNotification -> factory.buildNotification(context, content, notification.id, NotificationChannel2(channelId), builder)
                .setSubText(content.vehicleName)
            is NotificationChargingCompleted -> progressBuilder.buildProgressNotification(context, content, builder)
            else -> builder.setOnlyAlertOnce(true)
        }
        try {
            manager.notify(notification.id, builder.build())
        } catch (e: SecurityException) {
            log { "Notification permission missing; push message ${notification.traceId} not shown" }
        }
    }
}
