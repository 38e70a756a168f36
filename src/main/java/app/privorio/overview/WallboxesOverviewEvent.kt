package app.privorio.overview

/**
 * A user action on the wallboxes overview.
 */
sealed class WallboxesOverviewEvent
