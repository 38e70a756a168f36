/*
 * Adapts one UiEvent into a suspending block that, when run, passes the event's VentilationStatus
 * to pollVentilation.
 */
package app.flow.map

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ventilation.VentilationStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EventDispatcher(private val viewModel: VentilationViewModel, private val event: UiEvent<*>) : suspend (CoroutineScope) -> Unit {
    // ObserveSession launches it with a trailing completion argument, which is not needed here.
    constructor(viewModel: VentilationViewModel, event: UiEvent<*>, completion: Continuation<*>?) : this(viewModel, event)

    override suspend fun invoke(scope: CoroutineScope) = dispatch()

    suspend fun dispatch() {
        // The event must be a SuccessResult holding a VentilationStatus; otherwise a cast throws
        // ClassCastException.
        viewModel.pollVentilation((event as SuccessResult).value as VentilationStatus)
    }
}
