package app.velmetro.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.toFlow

// Extension function for VelmetroViewModel

suspend fun VelmetroViewModel.wakeUpEventCollector() {
    // Prefs values go straight to handler slot 2, with no mapping wrapper.
    prefs.toFlow()
        .collect(StateEmitter(this, 2))
}

/**
 * The body above as the view model's Java launches it: `new WakeUpEventCollector(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class WakeUpEventCollector(
    private val viewModel: VelmetroViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.wakeUpEventCollector()
}
