package app.privorio.overview

/** Loading the wallboxes again after a failure. */
object OnRetryClick : WallboxesOverviewEvent()

/** The user leaves the overview: the loading indicator stops. */
object OnBackClick : WallboxesOverviewEvent()
