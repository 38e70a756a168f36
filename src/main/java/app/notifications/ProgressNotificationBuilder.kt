/*
 * Builds a charging-completed notification with a custom RemoteViews layout that shows the state
 * of charge and the distance, formatted with the user's unit preference or its default. The
 * notification auto-cancels on tap and times out after 30 minutes, which setTimeoutAfter receives
 * as 1,800,000 ms.
 */
package app.notifications

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.genx.mapping.GetUnitPreference
import app.notification3.NotificationChargingCompleted
import app.resources.StringResource
import app.screens2.formatDistance
import app.screens2.formatPercent
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService
import kotlin.time.Duration.Companion.minutes

class ProgressNotificationBuilder(
    private val dispatcher: StringResource,
    private val dataSource: GetUnitPreference
) {
    suspend fun buildProgressNotification(
        service: FirebaseNotificationsService,
        charging: NotificationChargingCompleted,
        builder: NotificationCompat.Builder
    ): NotificationCompat.Builder {
        val customView = RemoteViews(
            service.packageName,
            2131559128
        )
        val text = charging.distance.meters.formatDistance(
            dataSource.getUnitOrDefault()
        )
        // The line joins both values; if they format as "80%" and "240 km", it reads "80% / 240
        // km".
        customView.setTextViewText(
            2131362318,
            charging.soc.formatPercent() + " / " + text
        )
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(customView)
        builder.setAutoCancel(true)
        builder.setTimeoutAfter(30.minutes.inWholeMilliseconds)
        return builder
    }
}
