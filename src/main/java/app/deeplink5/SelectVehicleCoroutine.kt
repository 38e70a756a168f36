/*
 * Selects a vehicle by identifier once it is known to be in the garage. invoke takes the first
 * emission of the vehicles flow and turns any non-success into an ErrorResult. It then looks for
 * the vehicle by vin among delivered vehicles, or by commission id among ordered vehicles, and
 * only then passes the identifier to vehicleSelector.
 */
package app.deeplink5

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle.delivery.Vin
import app.vehicles.GaragedVehicles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class SelectVehicleCoroutine(
    private val repository: VehicleSelection,
    private val vehicleId: VehicleIdentifier
) {

    suspend operator fun invoke(): Result<*> {
        // An empty flow gives null and so the fetch-failed error; emissions after the first are
        // never read.
        val vehicles = (repository.vehiclesLoader.handle(Unit) as Flow<Result<*>>)
            .firstOrNull() ?: return ErrorResult(
            IllegalStateException("Unable to select vehicle with $vehicleId. Vehicle fetch failed.")
        )

        // A Loading first value is an error, because no later value is awaited.
        val garagedVehicles = when(vehicles) {
            is Loading -> return ErrorResult(
                IllegalStateException("Unable to select vehicle with $vehicleId. Vehicle fetch finished in the incorrect state.")
            )
            is ErrorResult -> return vehicles
            is SuccessResult -> vehicles.value as GaragedVehicles
        }

        // Only whether a match exists matters here; an identifier other than Vin or CommissionId
        // finds nothing and leads to the doesn't-exist error.
        val commission = when (vehicleId) {
            is Vin -> garagedVehicles.deliveredVehicles.firstOrNull {
                it.vin == vehicleId
            }

            is CommissionId -> garagedVehicles.orderedVehicles.firstOrNull {
                it.commissionId == vehicleId
            }

            else -> null
        } ?: return ErrorResult(
            IllegalStateException("Unable to select vehicle with $vehicleId. Vehicle doesn't exist.")
        )

        // Its return value is not passed on; once it returns, the caller gets SuccessResult(Unit).
        repository.vehicleSelector.handle(vehicleId)

        return SuccessResult(Unit)
    }
}
