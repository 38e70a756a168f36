package app.charging8

import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation

/**
 * The launch form of [VehicleChargeCommand]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped. The vehicle's [Vin] goes in as its string.
 */
fun VehicleChargeCommand(client: ServiceBinding, vin: Vin, continuation: Continuation<*>?): VehicleChargeCommand = VehicleChargeCommand(client, vin.value)

/**
 * The launch form of [VehicleStopCommand]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped. The vehicle's [Vin] goes in as its string.
 */
fun VehicleStopCommand(client: ServiceBinding, vin: Vin, continuation: Continuation<*>?): VehicleStopCommand = VehicleStopCommand(client, vin.value)
