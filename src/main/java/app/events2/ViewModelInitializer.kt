/*
 * Builds one of three view models from a ServiceLocator, chosen by the index fixed at
 * construction: 0 gives ExportViewModel, 1 gives DownloadViewModel and any other value gives
 * WallboxesOverviewViewModel. Both function parameters pass straight into the chosen constructor,
 * but the role each one fills differs from branch to branch. Every invoke resolves its repository
 * from the locator anew and passes that repository's functions on as bound references.
 */
package app.events2

import app.charging4.ChargingStationViewModel
import app.charging7.ChargingStationCallback
import app.welvivia.WelviViaRepository
import app.chargingstation.api.ChargingStationRepository
import app.download2.DownloadViewModel
import app.registry.ServiceLocator
import app.privorio.overview.WallboxesOverviewViewModel

class ViewModelInitializer(
    private val initializer0: (ServiceLocator) -> ViewModel,
    private val initializer1: (ServiceLocator) -> ViewModel,
    private val index: Int,
) : (ServiceLocator) -> ViewModel {

    override fun invoke(locator: ServiceLocator): ViewModel {
        when (index) {
            0 -> {
                val repository = locator.resolve<WelviViaRepository>()
                // As a bound reference, getQuavoMex runs on this resolved repository instance each
                // time the view model downloads.
                val getQuavoMex = repository::getQuavoMex
                val requestPermissions = this.initializer1
                val dispatcher = this.initializer0
                return ExportViewModel(
                    dispatcher = dispatcher,
                    requestPermissions = requestPermissions,
                    downloadUseCase = getQuavoMex,
                )
            }

            1 -> {
                // Index 1 needs nothing from the locator; both initializers pass through in their
                // own order.
                val firstInitializer = this.initializer0
                val secondInitializer = this.initializer1
                return DownloadViewModel(
                    initializer0 = firstInitializer,
                    initializer1 = secondInitializer,
                )
            }

            else -> {
                val repository = locator.resolve<ChargingStationRepository>()
                val getChargingStations = repository::getChargingStations
                val startCharging = repository::startCharging
                val stopCharging = repository::stopCharging
                // Both callbacks wrap the same repository and differ only in functionIndex: 1 for
                // the start callback and 2 for the stop callback.
                val startedCallback: (StartChargingRequest) -> ChargingStationViewModel = ChargingStationCallback(
                    instance = repository,
                    functionIndex = 1,
                )
                val stoppedCallback: (StopChargingRequest) -> ChargingStationViewModel = ChargingStationCallback(
                    instance = repository,
                    functionIndex = 2,
                )
                val webSocketInit = this.initializer1
                // Here requestPermissions takes initializer0, while branch 0 gives it
                // initializer1.
                val requestPermissions = this.initializer0
                return WallboxesOverviewViewModel(
                    listZenreDor = getChargingStations,
                    requestPermissions = requestPermissions,
                    webSocketInit = webSocketInit,
                    startCharging = startCharging,
                    stopCharging = stopCharging,
                    stationStartedCallback = startedCallback,
                    stationStoppedCallback = stoppedCallback,
                )
            }
        }
    }
}
