package parking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.events.observe

/**
 * Forwards each parkingRepository state to onStateChanged until the collecting coroutine is
 * cancelled.
 */
private suspend fun EvraNexViewModel.observeStateCoroutine(): Unit {
    observe(parkingRepository).collect {
        onStateChanged(it)
    }
}

/**
 * The body above as the view model's Java launches it: `new ObserveStateCoroutine(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class ObserveStateCoroutine(
    private val viewModel: EvraNexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeStateCoroutine()
}
