/*
 * Pairs the overview rows with a polling-loading flag.
 */
package app.privorio.overview

data class WallboxesOverviewUiState(
    val items: List<WallboxesOverviewItem>,
    val isPollingLoading: Boolean,
)
