package app.util

import app.privorio.data.ChargingStation
import app.privorio.overview.WallboxesOverviewItem
import app.privorio.overview.WallboxesOverviewUiState

/**
 * The overview state of these charging stations: one item per station, in the given order; the
 * polling's own loading is reported apart from it.
 */
fun toChargingStationsState(
    stations: List<ChargingStation>,
    itemMapper: (ChargingStation) -> WallboxesOverviewItem,
): WallboxesOverviewUiState = WallboxesOverviewUiState(
    items = stations.map(itemMapper),
    isPollingLoading = false,
)
