/*
 * Starts a parking session for the current vehicle from ParkingUpdateParams. execute reads one
 * location, requires one vehicle VIN, then runs a StartParkingSessionCall through api.request.
 * handle is the untyped entry and casts its argument before delegating.
 */
package app.parking.data

import app.account2.HolderAction
import app.action.ReadBAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.location.GeoLocation
import app.vehicle.delivery.Vin
import app.wiring.Dependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class UpdateParkingUseCase(
    private val repository: Dependencies,
    private val locationProvider: ReadBAction,
    private val vehicleProvider: HolderAction
) : SuspendHandler<Any?, Any> {
    override suspend fun handle(params: Any?): Any {
        return execute(params as ParkingUpdateParams)
    }

    suspend fun execute(params: ParkingUpdateParams): Any {
        val location = (FlowHelper.execute(locationProvider) as Flow<GeoLocation?>).firstOrNull()
        // requireNotNull throws IllegalArgumentException when the vehicle flow completes empty or
        // its first value is null, so no session call is made without a VIN.
        val vehicle = requireNotNull((FlowHelper.execute(vehicleProvider) as Flow<Vin?>).firstOrNull())
        // Unlike the price request in StartParkingUseCase, this call goes through request rather
        // than callMapped, and the coordinates are passed without toFloat conversion.
        return repository.api.request {
            app.wiring.StartParkingSessionCall(
                repository,
                params.locationId,
                params.licensePlate,
                vehicle.value,
                params.stopTime,
                params.cardId,
                params.parkingSpaceOption,
                params.isParkingZone,
                location?.latitude,
                location?.longitude
            )()
        }
    }
}
