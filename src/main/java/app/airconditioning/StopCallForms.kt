package app.airconditioning

import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation

/**
 * The launch form of [StopAirConditioningCall]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped. The vehicle's [Vin] goes in as its string.
 */
fun StopAirConditioningCall(repository: AirConditioningRepository, vin: Vin, continuation: Continuation<*>?): StopAirConditioningCall = StopAirConditioningCall(repository, vin.value)

/**
 * The launch form of [StopWindowHeatingCall]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped. The vehicle's [Vin] goes in as its string.
 */
fun StopWindowHeatingCall(repository: AirConditioningRepository, vin: Vin, continuation: Continuation<*>?): StopWindowHeatingCall = StopWindowHeatingCall(repository, vin.value)
