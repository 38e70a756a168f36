package app.biometric

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.command.CommandProcessor

class SpinStateCollector2(
    private val viewModel: SpinPinsObserverViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As the view model's Java launches it: the body, the continuation not yet bound. */
    constructor(
        viewModel: SpinPinsObserverViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel)

    /** The view model's scope runs the body. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // This suspends for as long as the repository flow keeps emitting. Every value goes to one
        // CommandProcessor.
        FlowHelper.unwrap(viewModel.repository).collect(CommandProcessor(viewModel, 21))
    }
}
