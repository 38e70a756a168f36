package app.privorio.overview

/**
 * An event of the wallboxes overview screen (retry, back, start/stop charging, details), handled as
 * [ClickEventHandlerLambda] does.
 */
fun WallboxesOverviewViewModel.onUiEvent(event: WallboxesOverviewEvent) {
    ClickEventHandlerLambda(event, this).run()
}
