/*
 * Passes the VentilationStatus held by a successful result to the view model's handleEvent.
 */
package app.flow.map

import app.flow3.ResultState
import app.flow3.SuccessResult
import app.ventilation.VentilationStatus
import kotlinx.coroutines.CoroutineScope

class ConnectLambda(private val viewModel: ControlViewModel, private val result: ResultState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {

        // Both casts throw unless the result is a SuccessResult holding a VentilationStatus.
        // StateUpdateLambda launches this only in its success branch.
        viewModel.handleEvent(
            (result as SuccessResult<*>).value as VentilationStatus
        )
    }

}
