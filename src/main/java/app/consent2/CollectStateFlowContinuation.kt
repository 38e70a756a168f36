package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.asFlow
import app.screens2.withMinimumLoading

internal suspend fun SettingsViewModel.collectState() {
    profileSource
        .asFlow()
        .withMinimumLoading()
        .collect(ScreenStateCollector(this, 0))
}

/**
 * The body above as the view model's Java launches it: `new CollectStateFlowContinuation(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class CollectStateFlowContinuation(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectState()
}
