/*
 * Bundles a notification's id, type, version, trace id, group and channel, an optional trigger
 * time, campaign id and tracking URL, a required default deeplink, and its ErrorCallbackTask
 * payload, such as LoudNotification or a charging variant.
 */
package app.notification3

import app.background.NotificationType
import java.time.OffsetDateTime
import pushmodel.NotificationGroup

data class Notification(
    val id: Int,
    val type: NotificationType,
    val version: String,
    val traceId: String,
    val groupId: Int,
    val channelId: NotificationGroup,
    val triggerTimestamp: OffsetDateTime?,
    val customNotification: ErrorCallbackTask,
    val campaignId: String?,
    val trackingUrl: String?,
    val defaultDeeplink: String
) {
}
