/*
 * One preference entry: the push flag is always set, while the email flag may be null.
 */
package app.notification3

data class NotificationSetting(
    @JvmField val settingId: NotificationSettingId,
    val emailNotification: Boolean?,
    val pushNotification: Boolean
) {
}
