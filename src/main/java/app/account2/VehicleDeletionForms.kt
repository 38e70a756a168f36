package app.account2

import app.modules4.ScanConfig
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle7.PartnerService
import garage.render.VehicleIdentifierRepository
import kotlin.coroutines.Continuation

/** The identifier store behind ScanConfig (garage.render.VehicleIdentifierRepository) keeps the car's VIN. */
suspend fun ScanConfig.saveIdentifier(identifier: VehicleIdentifier) = (this as VehicleIdentifierRepository).saveIdentifier(identifier)

suspend fun ScanConfig.clearIdentifiers() = (this as VehicleIdentifierRepository).clearIdentifiers()

/** The stored delivery of the car with [vin]. */
suspend fun PartnerService.fetch(vin: Vin): DeliveredVehicle? = fetch(vin.value)

/**
 * The step PipelineAction chains to the key-status flow (ChainedFlow kind 4, run on each result): the vehicle
 * deletion handling of VehicleDeletionCoroutine, under the name and constructor the Java caller uses.
 */
class CustomDriveAvailability(owner: PipelineAction, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (app.flow3.UiEvent<*>) -> Unit {
    private val step = VehicleDeletionCoroutine(owner)

    override suspend fun invoke(event: app.flow3.UiEvent<*>) = step(event)
}
