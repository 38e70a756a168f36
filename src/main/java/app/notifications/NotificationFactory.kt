/*
 * Fills a NotificationCompat builder from a LoudNotification: title and body text, timing and
 * grouping flags, up to two deeplink action buttons, and an optional picture loaded over the
 * network. Text fields go through resolveText, which either uses a literal label or looks up a
 * string resource by name and fills in format arguments. Actions are added by addAction only when
 * a button has both resolved text and a deeplink, and their intents carry the notification id and
 * channel id that NotificationCanceller later reads. If a picture loads, loadLargeIcon replaces
 * the big-text style with a big-picture style, so it has to run after that style is first set.
 */
package app.notifications

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.graphics.drawable.toBitmap
import app.notification3.Label
import app.notification3.LocKey
import app.notification3.LoudNotification
import app.notification3.NotificationChannel2
import app.notification3.NotificationText
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService
import coil.ImageLoader
import coil.request.ImageRequest
import java.security.SecureRandom
import java.time.Instant

class NotificationFactory {
    suspend fun buildNotification(
        service: FirebaseNotificationsService,
        loud: LoudNotification,
        uniqueId: Int,
        channel: NotificationChannel2,
        builder: NotificationCompat.Builder
    ): NotificationCompat.Builder {
        // A LocKey whose resource name isn't found resolves to null, so null goes into the builder
        // rather than the build failing.
        val res1 = Companion.resolveText(loud.title, service)
        builder.setContentTitle(res1)
        val text = loud.body
        builder.setContentText(Companion.resolveText(text, service))
        builder.setGroupSummary(false)
        builder.setAutoCancel(true)
        val milli2 = Instant.now().toEpochMilli()
        builder.setWhen(milli2)
        builder.setShowWhen(true)
        builder.setLocalOnly(false)
        // Only child notifications alert, not a group summary; this notification is marked as not
        // being a summary just above.
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        // The expanded view shows the full body; loadLargeIcon may replace this style later when a
        // picture is available.
        val more = NotificationCompat.BigTextStyle()
        more.bigText(Companion.resolveText(text, service))
        builder.setStyle(more)

        val primaryButton = loud.primaryButton
        val hasButton = primaryButton?.text
        // Button text is resolved only when the button and its text exist; addAction then skips
        // the button if either the text or the deeplink is null.
        val primary2 = if (hasButton != null) Companion.resolveText(hasButton, service) else null

        val deeplink = primaryButton?.deeplink

        Companion.addAction(builder, service, primary2, deeplink, uniqueId, channel)
        val secondaryButton = loud.secondaryButton
        val hasButton2 = secondaryButton?.text
        val secondary2 = if (hasButton2 != null) Companion.resolveText(
            hasButton2,
            service
        ) else null

        val deeplink2 = secondaryButton?.deeplink

        Companion.addAction(
            builder,
            service,
            secondary2,
            deeplink2,
            uniqueId,
            channel
        )
        val bgUrl = loud.pictureUrl
        val hasBgUrl = bgUrl?.isNotEmpty()
        // An empty URL is treated like a missing one, so no image request is made for it.
        val largeIconUrl: String? = if (hasBgUrl == true) bgUrl else null
        if (largeIconUrl != null) {
            loadLargeIcon(builder, service, largeIconUrl)
        }
        return builder
    }

    /**
     * Loads the image with Coil and, when that yields a bitmap, uses it both as the large icon and
     * as the expanded big picture.
     */
    suspend fun loadLargeIcon(
        builder: NotificationCompat.Builder,
        service: FirebaseNotificationsService,
        iconUrl: String
    ) {
        val loader = ImageLoader.Builder(service).build()
        val imageRequest = ImageRequest.Builder(service).data(iconUrl)
            .build()
        val result = loader.execute(imageRequest)
        val drawable = result.drawable
        // A failed load gives no drawable, and the builder is then left as it was.
        if (drawable != null) {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // A BitmapDrawable without a bitmap is skipped; any other drawable is rendered at its
            // intrinsic size.
            val config: Bitmap? = if ((drawable is BitmapDrawable) && drawable.bitmap == null) null else drawable.toBitmap(
                width,
                height,
                null
            )
            if (config != null) {
                builder.setLargeIcon(config)
                val storyScreen = NotificationCompat.BigPictureStyle()
                storyScreen.bigPicture(config)
                // Passing null hides the large icon in the expanded view, where the big picture is
                // shown instead.
                storyScreen.bigLargeIcon(null as Bitmap?)
                // This replaces the BigTextStyle set in buildNotification, because a builder holds
                // a single style.
                builder.setStyle(storyScreen)
            }
        }
    }

    companion object {
        fun addAction(
            builder: NotificationCompat.Builder,
            service: FirebaseNotificationsService,
            text: String?,
            deeplink: String?,
            notificationId: Int,
            channel: NotificationChannel2
        ) {
            if (text != null && deeplink != null) {
                // ACTION_VIEW on the deeplink URI lets whichever activity handles that link
                // receive the tap.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(deeplink))
                // These extras are what NotificationCanceller.cancelGroupNotification reads to
                // cancel this notification and, if exactly one other notification is left in the
                // group, that one too.
                intent.putExtra("NOTIFICATION_ID", notificationId)
                intent.putExtra("GROUP", channel.id)
                val taskStackBuilder = TaskStackBuilder.create(service)
                taskStackBuilder.addNextIntentWithParentStack(intent)
                val secureRandom = SecureRandom()
                // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT
                // does not overwrite the extras of another notification's action that uses an
                // equal intent.
                val pendingIntent = taskStackBuilder.getPendingIntent(secureRandom.nextInt(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                // Icon id 0 is passed, so the action carries no icon resource.
                builder.addAction(0, text, pendingIntent)
            }
        }

        fun resolveText(
            text: NotificationText,
            service: FirebaseNotificationsService
        ): String? {
            return when (text) {
                is Label -> text.text
                is LocKey -> {
                    // getIdentifier returns 0 when no string resource has that name, and the
                    // result is then null.
                    val identifier =
                        service.resources.getIdentifier(text.resName, "string", service.packageName)
                    if (identifier > 0) {
                        if (text.args.isEmpty()) {
                            service.resources.getString(identifier)
                        } else {
                            // The args fill the resource's format placeholders; for example, a
                            // string "%1$s left" with args ["5 km"] gives "5 km left".
                            service.resources.getString(
                                identifier,
                                *text.args.toTypedArray()
                            )
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }
}
