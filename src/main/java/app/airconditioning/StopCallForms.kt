package app.airconditioning

import kotlin.coroutines.Continuation

/**
 * The launch form of [StopAirConditioningCall]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun StopAirConditioningCall(repository: AirConditioningRepository, vin: String, continuation: Continuation<*>?): StopAirConditioningCall = StopAirConditioningCall(repository, vin)

/**
 * The launch form of [StopWindowHeatingCall]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun StopWindowHeatingCall(repository: AirConditioningRepository, vin: String, continuation: Continuation<*>?): StopWindowHeatingCall = StopWindowHeatingCall(repository, vin)
