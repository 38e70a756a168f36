package app.location.viewmodel

/**
 * What the season-selection step of the multiple fixed-rate tariff set-up can do from the state
 * it shows: go back, go on to set up the seasons (the tariff has seasons) or go on without
 * seasons (to the days selection).
 */
class SeasonSelectionActions(
    val viewState: SeasonSelectionState,
    val backClick: () -> Unit,
    val haveSeason: () -> Unit,
    val noSeason: () -> Unit
)
