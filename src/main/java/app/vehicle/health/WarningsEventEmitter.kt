package app.vehicle.health

import app.action5.ActionEvent as AppEvent
import app.flow3.ErrorResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class WarningsEventEmitter(
    private val viewModel: WarningsViewModel,
    private val event: ErrorResult
) : suspend (CoroutineScope) -> Unit {
    /** The release build's form (ActionCollector launches it in the view model's scope): the continuation is unused. */
    constructor(viewModel: WarningsViewModel, event: ErrorResult, continuation: Continuation<*>?) : this(viewModel, event)

    suspend operator fun invoke() {
        // Wraps the error result in an AppEvent so it goes out on the shared event flow. This
        // suspends until the flow accepts it.
        viewModel.eventFlow(AppEvent(event))
    }

    /** Launched as a coroutine's block: emits the error. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
