package app.privorio.overview

/**
 * Carries only the privorio id of the station to stop charging.
 */
data class OnStopChargingClick(
    val id: String
) : WallboxesOverviewEvent()
