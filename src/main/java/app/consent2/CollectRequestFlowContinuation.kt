package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.asFlow

internal suspend fun ConsentViewModel.collectRequest() {
    // Every emission replaces the whole state, so no earlier field survives.
    session.asFlow().collect { wrapped ->
        setState(
            wrapped.toState()
        )
    }
}

/**
 * The body above as the view model's Java launches it: `new CollectRequestFlowContinuation(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class CollectRequestFlowContinuation(
    private val viewModel: ConsentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectRequest()
}
