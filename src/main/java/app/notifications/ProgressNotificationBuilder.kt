package app.notifications

import android.widget.RemoteViews
import androidx.core.app.G_2
import androidx.core.app.I_2
import app.genx.mapping.GetUnitPreference
import app.notification3.NotificationChargingCompleted
import app.resources.StringResource
import app.screens2.formatDistance
import app.screens2.formatPercent
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService
import kotlin.time.Duration.Companion.minutes

/**
 * Builds the charging-progress notification from the charge state and the user's distance unit
 * preference.
 */
class ProgressNotificationBuilder(
    private val dispatcher: StringResource,
    private val dataSource: GetUnitPreference
) {
    suspend fun buildProgressNotification(
        service: FirebaseNotificationsService,
        charging: NotificationChargingCompleted,
        builder: G_2
    ): G_2 {
        val customView = RemoteViews(
            service.packageName,
            2131559128
        )
        // The distance is formatted in the preferred unit, falling back to the default when none
        // is set.
        val text = formatDistance(
            charging.distance,
            dataSource.getUnitOrDefault()
        )
        // One line of text shows the charge as a percent followed by the range, for example "80% /
        // 250 km".
        customView.setTextViewText(
            2131362318,
            formatPercent(charging.soc) + " / " + text
        )
        builder.f(I_2())
        builder.s = customView
        builder.c(16, true)
        // 30 minutes expressed in milliseconds, which is 1,800,000.
        builder.u = 30.minutes.inWholeMilliseconds
        return builder
    }
}
