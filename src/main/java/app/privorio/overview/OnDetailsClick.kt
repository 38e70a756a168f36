package app.privorio.overview

/**
 * Carries only the privorio id; the handler looks the station up by it.
 */
data class OnDetailsClick(
    val id: String
) : WallboxesOverviewEvent()
