package firmware.ui

import app.chargingstation.api.ChargingStationRepository
import kotlin.coroutines.Continuation

/**
 * The launch form of [LoadConfigLambda]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
internal fun LoadConfigLambda(service: ChargingStationRepository, key: String, continuation: Continuation<*>?): LoadConfigLambda = LoadConfigLambda(service, key)

/**
 * The launch form of [SendTextLambda]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
internal fun SendTextLambda(service: ChargingStationRepository, key: String, continuation: Continuation<*>?): SendTextLambda = SendTextLambda(service, key)

/**
 * The launch form of [SendRequestLambda]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
internal fun SendRequestLambda(service: ChargingStationRepository, key: String, continuation: Continuation<*>?): SendRequestLambda = SendRequestLambda(service, key)
