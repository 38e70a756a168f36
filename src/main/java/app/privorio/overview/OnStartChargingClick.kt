package app.privorio.overview

/**
 * Carries only the privorio id of the station to start charging.
 */
data class OnStartChargingClick(
    val id: String
) : WallboxesOverviewEvent()
