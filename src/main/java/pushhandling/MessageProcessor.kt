package pushhandling

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification3.Label
import app.notification3.LocKey
import app.notification3.LoudNotification
import app.notification3.Notification
import logs.log
import pushmodel.NotificationGroup

/**
 * Shows a parsed push message as a system notification in the channel of its group; tapping it
 * opens the message's deep link in the app. A live activity update replaces the notification with
 * the same id.
 */
class MessageProcessor {

    suspend fun process(context: Context, notification: Notification) {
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
            .setContentIntent(
                PendingIntent.getActivity(context, notification.id, open, PendingIntent.FLAG_IMMUTABLE),
            )
        val content = notification.customNotification
        if (content is LoudNotification) {
            builder.setContentTitle(content.title.resolve(context))
                .setContentText(content.body.resolve(context))
                .setSubText(content.vehicleName)
        } else {
            builder.setOnlyAlertOnce(true)
        }
        try {
            manager.notify(notification.id, builder.build())
        } catch (e: SecurityException) {
            log { "Notification permission missing; push message ${notification.traceId} not shown" }
        }
    }

    /** A literal text as it is; a resource name looked up among the app's strings, filled with its arguments. */
    private fun Any.resolve(context: Context): String? = when (this) {
        is Label -> text
        is LocKey -> {
            val id = context.resources.getIdentifier(resName, "string", context.packageName)
            if (id == 0) null else context.getString(id, *args.toTypedArray())
        }
        else -> null
    }
}
