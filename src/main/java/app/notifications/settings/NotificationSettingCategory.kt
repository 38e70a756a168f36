/*
 * Immutable row data for one notification setting: its texts, icon id, enabled flag and event
 * label.
 */
package app.notifications.settings

import app.notification3.NotificationSettingId

data class NotificationSettingCategory(
    val settingId: NotificationSettingId,
    val title: String,
    val subTitle: String,
    val icon: Int,
    val enabled: Boolean,
    val eventLabel: String,
)
