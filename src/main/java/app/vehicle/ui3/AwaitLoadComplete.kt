package app.vehicle.ui3

/**
 * Collects status without UI alerts but still posts notifications.
 */
internal suspend fun VehicleViewModel.awaitLoadComplete() {
    collectStatus(skipUiAlerts = true, skipNotifications = false)
}
