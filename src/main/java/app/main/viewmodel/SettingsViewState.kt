/*
 * Immutable settings screen flags plus app version, changed only by copying; it also acts as a
 * Listener.
 */
package app.main.viewmodel

import app.state5.Listener

data class SettingsViewState(
    val isVehicleServicesBackupVisible: Boolean,
    val isSubscriptionsVisible: Boolean,
    val isNotificationSettingsVisible: Boolean,
    val isLoyaltyProgramVisible: Boolean,
    val isAutomaticWakeUpVisible: Boolean,
    val appVersion: String,
    val shouldScrollUp: Boolean,
) : Listener
