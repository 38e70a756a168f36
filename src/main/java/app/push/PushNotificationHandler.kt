/*
 * Supplies the Marketing Cloud SDK with a notification channel id, a tap intent for each
 * notification and a handler for a finished token task. The channel method creates the "marketing"
 * channel on first use. The intent method opens the message URL, or a home deep link, over a
 * synthesized back stack. onComplete logs a successful token result and forwards it to the SDK's
 * push message manager.
 */
package app.push

import app.R
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import app.logging.log
import app.messaging.LogMessageSupplier
import app.notification.NotificationCategory
import app.strings.ResourceStringProvider
import app.tasks.CompletionListener
import app.tasks.PendingTask
import androidx.core.content.ContextCompat
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import java.security.SecureRandom

internal class PushNotificationHandler(
    private val moduleDependencies: PushController,
) : NotificationManager.NotificationLaunchIntentProvider,
    NotificationManager.NotificationChannelIdProvider,
    CompletionListener {

    override fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage): String {
        val marketingChannelId = NotificationCategory.Marketing
        moduleDependencies.notificationManager.let { notificationManager ->
            val marketingChannel = notificationManager.getNotificationChannel("marketing")
            // The channel is created only if the system has none with this id; the same id is
            // returned either way.
            if (marketingChannel == null) {
                val strings = moduleDependencies.tracker as ResourceStringProvider
                val marketingNotificationChannel = NotificationChannel(
                    "marketing",
                    strings.getString(marketingChannelId.titleRes),
                    android.app.NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    description = strings.getString(marketingChannelId.subtitleRes)
                    setShowBadge(true)
                    lightColor = ContextCompat.getColor(context, R.color.primary)

                    notificationManager.createNotificationChannel(this)
                }
            }
        }

        return "marketing"
    }

    override fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent {
        // A message without a URL falls back to the home deep link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationMessage.url() ?: "exampleapp://app/home"))
        val pendingIntent = TaskStackBuilder.create(context)
        pendingIntent.addNextIntentWithParentStack(intent)

        // A random request code keeps pending intents for different notifications from being
        // merged; FLAG_UPDATE_CURRENT replaces extras when codes collide.
        return pendingIntent.getPendingIntent(SecureRandom().nextInt(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    override fun onComplete(task: PendingTask) {
        // Failed token tasks are ignored, so no token is passed to the SDK.
        if (!task.isSuccessful) {
            return
        }

        val token = task.result as String
        log(moduleDependencies, LogMessageSupplier(token, 3))

        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                push.pushMessageManager.setPushToken(token)
            }
        }
    }
}
