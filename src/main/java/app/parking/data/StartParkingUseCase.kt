/*
 * Requests a parking price from ParkingStartParams plus the current location, through the api's
 * callMapped. handle is the untyped SuspendHandler entry: it casts its argument and delegates to
 * execute, which reads one location value before it issues the call.
 */
package app.parking.data

import app.action.ReadBAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.di23.ModuleInitializer
import app.location.GeoLocation
import app.wiring.Dependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class StartParkingUseCase(
    private val repository: Dependencies,
    private val settings: ReadBAction
) : SuspendHandler<Any?, Any> {
    override suspend fun handle(params: Any?): Any {
        // A null argument, or one of any other type, makes this cast throw before any call is
        // made.
        return execute(params as ParkingStartParams)
    }

    suspend fun execute(params: ParkingStartParams): Any {
        // Only the first emitted location is used. If the flow completes without emitting, or
        // emits null, both coordinates are passed as null.
        val location = (FlowHelper.execute(settings) as Flow<GeoLocation?>).firstOrNull()
        // Coordinates are narrowed with toFloat, and the nullable space id is passed last.
        return repository.api.callMapped(
            { app.wiring.ParkingPriceCall(
                repository,
                params.locationId,
                params.licensePlate,
                params.stopTime,
                params.isParkingZone,
                location?.latitude?.toFloat(),
                location?.longitude?.toFloat(),
                params.locationSpaceId
            )() },
            ModuleInitializer(22),
            null
        )
    }
}
