package app.viewmodel

/**
 * Reads the services backup; the call takes no vehicle id.
 */
class GetServicesBackup(
    private val repository: ServiceHandles
) {
    suspend operator fun invoke() = repository.apiProvider.getApi()
        .getVehicleServicesBackup()
}
