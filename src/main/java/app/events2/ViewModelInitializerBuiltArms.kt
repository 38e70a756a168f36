package app.events2

import androidx.lifecycle.ViewModel
import app.chargingstation.api.ChargingStationRepository
import app.compose3.PollingConfig
import app.compose3.durationOfRaw
import app.image.NetworkImageRequest
import app.privorio.data.ChargingStation
import app.privorio.data.WallboxesResponse
import app.privorio.overview.WallboxesOverviewItem
import app.privorio.overview.WallboxesOverviewViewModel
import app.registry.ServiceLocator
import app.screens2.mapWallboxesOverviewUiState
import app.welvivia.detail.ImageUrlLoader
import garrivia.ChargingImageApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds one view model per index from the feature's service locator, with the two steps the screen hands on.
 *
 * The index that callers build (ViewModelInitializer.kt, left out of the build, holds every arm of the merged class):
 * 2, app.screens2.WallboxesOverview's WallboxesOverviewViewModel, over the charging station repository (its list read,
 * start and stop, a polling flow of the list, each station mapped to its overview item with its pictures requested
 * through the charging image API); [initializer0] takes the selected wallbox's id, [initializer1] the polling loading
 * flag. Any other index throws [IllegalStateException].
 */
class ViewModelInitializer(
    private val initializer0: (Any?) -> Any?,
    private val initializer1: (Any?) -> Any?,
    private val index: Int,
) : (ServiceLocator) -> ViewModel {

    override fun invoke(locator: ServiceLocator): ViewModel = when (index) {
        2 -> {
            val repository = locator.resolve(ChargingStationRepository::class)
            val imageApi = locator.resolve(ChargingImageApi::class)
            val imageRequest = ImageUrlLoader(imageApi, 0)
            val fetchWallboxes: suspend () -> Result<WallboxesResponse> = { runCatching { repository.listChargingStations() } }
            WallboxesOverviewViewModel(
                fetchWallboxes = fetchWallboxes,
                onPrivorioSelected = { id -> initializer0(id) },
                onPollingLoadingChanged = { isLoading -> initializer1(isLoading) },
                startCharging = { request -> runCatching { repository.startCharging(request) } },
                stopCharging = { request -> runCatching { repository.stopCharging(request) } },
                createPollingFlow = { config: PollingConfig -> pollingFlow(config, fetchWallboxes) },
                itemMapper = { station: ChargingStation -> overviewItem(station) { id -> imageRequest(id) as NetworkImageRequest } },
            )
        }
        else -> throw IllegalStateException("ViewModelInitializer index $index is built by no caller")
    }

    /** The list read [config].maxRequests times, each result emitted, the config's delay after each. */
    private fun pollingFlow(config: PollingConfig, fetch: suspend () -> Result<WallboxesResponse>): Flow<Result<WallboxesResponse>> = flow {
        repeat(config.maxRequests) {
            emit(fetch())
            delay(durationOfRaw(config.delay))
        }
    }

    /** One station's overview item, as the overview's mapper (mapWallboxesOverviewUiState) maps it. */
    private fun overviewItem(station: ChargingStation, imageRequest: (String) -> NetworkImageRequest): WallboxesOverviewItem =
        mapWallboxesOverviewUiState(listOf(station), imageRequest).items.single()
}
