package app.viewmodel2

import kotlinx.coroutines.CoroutineScope

class UpdateManualButtonState(
    private val viewModel: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    // PlayerViewModel and LaunchDispatcher build it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    /**
     * Asks the session manager once per call and writes the result into state; nothing here
     * re-runs it when the session changes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionManager = viewModel.sessionManager
        val blocked = sessionManager.handle(Unit) as Boolean
        val currentState = viewModel.state
        // The manual button is enabled only when the check reports false
        val newState = currentState.copy(isManualButtonEnabled = !blocked)
        viewModel.setState(newState)
    }
}
