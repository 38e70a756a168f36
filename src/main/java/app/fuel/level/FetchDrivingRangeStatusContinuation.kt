package app.fuel.level

/**
 * Looks up the vehicle's driving range status again on every fetch call.
 */
internal class FetchDrivingRangeStatusContinuation(
    private val repository: VehicleBinding,
    private val vin: String
) {

    suspend fun fetch() =
        repository.request.loadNext().getVehicleDrivingRangeStatus(vin)

}
