/*
 * Defines a settings action carrying the chosen marketing notification preference.
 */
package app.settings.actions

import app.notification3.MarketingNotificationPreference

data class SetNotificationsPreference(
    @JvmField val preference: MarketingNotificationPreference,
) : SettingsAction()
