package app.commission.query

/**
 * Each call makes a fresh request for the fixed commissionId and stores nothing.
 */
class FetchOrderedVehicle(
    private val repository: ClientConfig,
    private val commissionId: String,
) {
    suspend operator fun invoke() = repository.garageApi.get().getOrderedVehicle(commissionId)
}
