package app.notifications

import android.app.NotificationManager
import android.content.Intent
import android.service.notification.StatusBarNotification

class NotificationCanceller(
    private val notificationManager: NotificationManager
) {
    fun cancelGroupNotification(intent: Intent) {
        // -1 is the missing-extra default, so it also means no single notification to cancel.
        val intExtra = intent.getIntExtra("NOTIFICATION_ID", -1)
        val stringExtra = intent.getStringExtra("GROUP")
        // Without a group there is nothing to match against, so the intent is ignored.
        if (stringExtra == null) return
        // The group sweep below runs only when a specific notification id came with the intent.
        if (intExtra != -1) {
            notificationManager.cancel(intExtra)
            // The cancel is asynchronous, so the notification just cancelled is skipped explicitly
            // and not counted in the group.
            val activeNotifications = notificationManager.activeNotifications
            val groupNotifications = ArrayList<StatusBarNotification>()
            for (notification in activeNotifications) {
                if (notification.notification.group == stringExtra && notification.id != intExtra) {
                    groupNotifications.add(notification)
                }
            }
            // Cancel the last remaining notification of the group as well
            if (groupNotifications.size == 1) {
                notificationManager.cancel(groupNotifications[0].id)
            }
        }
    }
}
