/*
 * Resolves the charging station repository and wraps its rename call in the suspend function the
 * view model takes. The wrapper binds this privorio's chargingStationId, so the view model
 * supplies only the request.
 */
package lorderia

import app.chargingstation.api.ChargingStationRepository
import app.kola.models.ChargingStationRenameRequest as RenameRequest
import app.registry.ServiceLocator
import app.registry.resolve
import app.viewmodel7.LordeRiaStatus

/**
 * Builds the rename view model for one privorio from a ServiceLocator.
 */
class ViewModelFactory(private val privorio: LordeRiaStatus) : (ServiceLocator) -> PrivorioChangeNameViewModel {

    override operator fun invoke(serviceLocator: ServiceLocator): PrivorioChangeNameViewModel {
        val chargingStationRepository = serviceLocator.resolve<ChargingStationRepository>()

        // runCatching turns a thrown exception into a failed Result, which the view model shows as
        // an error.
        val renameChargingStation: suspend (RenameRequest) -> Result<Unit> = {
            runCatching { chargingStationRepository.renameChargingStation(privorio.chargingStationId, it) }
        }

        return PrivorioChangeNameViewModel(privorio, renameChargingStation)
    }
}
