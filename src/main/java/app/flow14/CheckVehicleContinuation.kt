/*
 * Reacts to each rename result and starts connectivity only on success.
 */
package app.flow14

import kotlinx.coroutines.flow.collect
import app.flow3.Result as DataResult
import app.flow3.SuccessResult

internal class CheckVehicleContinuation(
    private val handler: VehicleRequestHandler
) : suspend (DataResult<*>) -> Unit {
    override suspend fun invoke(value: DataResult<*>) {
        if (value !is SuccessResult<*>) return

        // collect() with no action suspends until the flow completes and discards every emitted
        // value.
        handler.connectivityStarter.execute(Unit)
            .collect()
    }
}
