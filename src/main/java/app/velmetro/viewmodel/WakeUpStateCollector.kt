package app.velmetro.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.toFlow
import app.poi.IndexedFlowCollector

// Extension function for VelmetroViewModel

suspend fun VelmetroViewModel.wakeUpStateCollector() {
    // Forwards notifier values through an index-13 wrapper into handler slot 1.
    notifier.toFlow()
        .collect(IndexedFlowCollector(StateEmitter(this, 1), 13))
}

/**
 * The body above as the view model's Java launches it: `new WakeUpStateCollector(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class WakeUpStateCollector(
    private val viewModel: VelmetroViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.wakeUpStateCollector()
}
