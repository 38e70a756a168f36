/*
 * Turns one loaded notification-settings result into a stored notification preference and
 * dispatches it to the account store that ConsentHandler.load reads back. ConsentHandler creates
 * one instance per collected value and calls collect at once.
 */
package consent3

import app.notification3.ConsentChoice
import app.notification3.MarketingNotificationPreference
import app.notification3.NotificationSetting
import app.notification3.NotificationSettingId
import app.settings.actions.AccountStore
import app.settings.actions.SetNotificationsPreference
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import permission.AudioPermission

class ConsentUpdateCollector(private val handler: ConsentHandler, private val value: Any) {
    suspend fun collect() {
        // Read at each call, so the second choice follows the current permission state, not the
        // loaded result.
        val choice = if (handler.repository.check(AudioPermission.Notification).granted) ConsentChoice.Allow else ConsentChoice.Disallow
        // Marketing is allowed for the known error causes, or when the loaded settings
        // have no marketing entry or enable its push notifications
        val action = SetNotificationsPreference(MarketingNotificationPreference(
            if (value is ErrorResult) {
                if (listOf(ErrorReason.Timeout, ErrorReason.MissingInternet).contains(value.type)) {
                    val allow = ConsentChoice.Allow
                    allow
                } else {
                    null
                }
            } else {
                null
            } ?: if (value is SuccessResult<*> && ((value.value as Iterable<NotificationSetting>).firstOrNull { it.settingId == NotificationSettingId.Marketing }?.pushNotification ?: true)) {
                val allow2 = ConsentChoice.Allow
                allow2
            } else {
                val disallow = ConsentChoice.Disallow
                disallow
            },
            choice
        ))
        (handler.service as AccountStore).store.dispatch(action)
    }
}
