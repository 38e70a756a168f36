/*
 * On each removal result, a success switches to the configured dispatcher and runs
 * ResolveVehicleContinuation for the same label. Any other result is ignored.
 */
package app.flow14

import app.dispatch3.CoroutineConfig
import kotlinx.coroutines.withContext
import app.flow3.Result as DataResult
import app.flow3.SuccessResult

internal class ObserveErrorContinuation(
    private val repository: VehicleSource,
    private val label: String
) : suspend (DataResult<*>) -> Unit {
    override suspend fun invoke(value: DataResult<*>) {
        if (value is SuccessResult<*>) {
            withContext(CoroutineConfig.dispatcher, ResolveVehicleContinuation(repository, label))
        }
    }
}
