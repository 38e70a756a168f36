package app.charging8

import kotlin.coroutines.Continuation

/**
 * The launch form of [VehicleChargeCommand]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun VehicleChargeCommand(client: ServiceBinding, vin: String, continuation: Continuation<*>?): VehicleChargeCommand = VehicleChargeCommand(client, vin)

/**
 * The launch form of [VehicleStopCommand]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun VehicleStopCommand(client: ServiceBinding, vin: String, continuation: Continuation<*>?): VehicleStopCommand = VehicleStopCommand(client, vin)
