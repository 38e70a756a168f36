/*
 * Immutable snapshot of the notification settings screen (loading, errors, categories, permission
 * dialog and redirect flags), replaced whole by copies on each change.
 */
package app.notifications.settings

import app.state5.ErrorInfo
import app.state5.Listener

data class NotificationSettingsState(
    val isLoading: Boolean,
    val error: ErrorInfo?,
    val updateError: ErrorInfo?,
    val dataUnavailable: Boolean,
    val notificationCategories: List<NotificationSettingCategory>,
    val missingSystemPermissionDialog: Boolean,
    val redirectedToSystemSetting: Boolean
) : Listener
