package app.charging.ui2

import app.emitter.OperationRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a save's operation request through the shared runner (the Java suspend function
 * [TemperatureViewModel.loadForecast]); the save flows start with null, which does nothing.
 */
suspend fun TemperatureViewModel.loadForecast(request: Any?) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        TemperatureViewModel.loadForecast(this, request as OperationRequest?, continuation)
    }
}
