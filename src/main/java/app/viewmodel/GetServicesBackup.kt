package app.viewmodel

import cz.prinenix.api.bff.v1.VehicleServicesBackupApi

/**
 * Reads the services backup; the call takes no vehicle id.
 */
class GetServicesBackup(
    private val repository: ServiceHandles
) : suspend () -> Any? {
    /** As the backup flow (Java) builds it, with the empty continuation slot of the lambda it was. */
    constructor(repository: ServiceHandles, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(repository)

    override suspend operator fun invoke() = repository.settings.loadFirst<VehicleServicesBackupApi>()
        .getVehicleServicesBackup()
}
