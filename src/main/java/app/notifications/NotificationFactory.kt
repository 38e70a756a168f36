package app.notifications

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.app.A_2
import androidx.core.app.D_2
import androidx.core.app.E_2
import androidx.core.app.G_2
import androidx.core.app.Y_2
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import app.notification3.Label
import app.notification3.LocKey
import app.notification3.LoudNotification
import app.notification3.NotificationChannel2
import app.screens2.ConsentScreens
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService
import L8.g_2
import W8.h_2
import java.security.SecureRandom
import java.time.Instant

class NotificationFactory {
    /**
     * Title and body are resolved the same way for both the collapsed and expanded text, so a
     * missing key leaves both empty.
     */
    suspend fun buildNotification(
        service: FirebaseNotificationsService,
        loud: LoudNotification,
        uniqueId: Int,
        channel: NotificationChannel2,
        builder: G_2
    ): G_2 {
        val res1 = Companion.resolveText(loud.title, service)
        builder.e = G_2.b(res1)
        val text = loud.body
        builder.f = G_2.b(Companion.resolveText(text, service))
        builder.n = false
        builder.c(16, true)
        // The timestamp is taken when the notification is built, not when the message was sent.
        val milli2 = Instant.now().toEpochMilli()
        builder.x.`when` = milli2
        builder.k = true
        builder.o = false
        builder.v = 2
        val more = E_2()
        more.e = G_2.b(Companion.resolveText(text, service))
        builder.f(more)

        val primaryButton = loud.primaryButton
        val hasButton = primaryButton?.text
        val primary2 = if (hasButton != null) Companion.resolveText(hasButton, service) else null

        val deeplink = primaryButton?.deeplink

        // Each button gets an action only when both its text and its deeplink are present, and the
        // primary is always added first.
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
        // An empty picture URL is treated as no picture, so no image load is attempted.
        val hasBgUrl = bgUrl?.isNotEmpty()
        val largeIconUrl: String? = if (hasBgUrl == true) bgUrl else null
        if (largeIconUrl != null) {
            loadLargeIcon(builder, service, largeIconUrl)
        }
        return builder
    }

    /**
     * When the image fails to load or yields no bitmap, the notification simply keeps no large
     * icon.
     */
    suspend fun loadLargeIcon(
        builder: G_2,
        service: FirebaseNotificationsService,
        iconUrl: String
    ) {
        val loader = g_2(service, 0).d()
        val imageRequest = h_2(service).apply { this.c = iconUrl }
            .a()
        val result = loader.b(imageRequest)
        val drawable = result.a()
        if (drawable != null) {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // A BitmapDrawable with a null bitmap is skipped, because it cannot be converted.
            val config: Bitmap? = if ((drawable is BitmapDrawable) && drawable.bitmap == null) null else drawable.toBitmap(
                width,
                height,
                null
            )
            if (config != null) {
                // The same bitmap serves as both the large icon and the expanded picture.
                builder.d(config)
                val storyScreen = D_2()
                val style = IconCompat(1)
                style.b = config
                storyScreen.e = style
                storyScreen.f = null
                storyScreen.g = true
                builder.f(storyScreen)
            }
        }
    }

    companion object {
        fun addAction(
            builder: G_2,
            service: FirebaseNotificationsService,
            text: String?,
            deeplink: String?,
            notificationId: Int,
            channel: NotificationChannel2
        ) {
            if (text != null && deeplink != null) {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(deeplink))
                // The id and group extras are what NotificationCanceller reads to dismiss this
                // notification and its lone group sibling.
                intent.putExtra("NOTIFICATION_ID", notificationId)
                intent.putExtra("GROUP", channel.id)
                val taskStackBuilder = Y_2(service)
                taskStackBuilder.f(intent)
                val secureRandom = SecureRandom()
                // A fresh random request code for each action keeps two buttons from sharing the
                // same pending intent.
                val pendingIntent = taskStackBuilder.i(secureRandom.nextInt())
                builder.b.add(A_2(0, text, pendingIntent))
            }
        }

        fun resolveText(
            text: ConsentScreens,
            service: FirebaseNotificationsService
        ): String? {
            // Label text is used as it is, while LocKey is looked up by name among the app's
            // string resources.
            return when (text) {
                is Label -> text.text
                is LocKey -> {
                    val identifier =
                        service.resources.getIdentifier(text.resName, "string", service.packageName)
                    // getIdentifier returns 0 for an unknown name, which gives null here instead
                    // of an exception.
                    if (identifier > 0) {
                        if (text.args.isEmpty()) {
                            service.resources.getString(identifier)
                        } else {
                            // The arguments are passed as format arguments to the string resource,
                            // in their list order.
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
