package app.viewmodel5

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * PresenterViewModel's start job (built with its continuation slot, null): the ordered vehicle's flow (the
 * repository's: loading, the vehicle or an error) is collected into the state ([StateEmitter] kind 1).
 */
class CarStatusCollector(
    private val viewModel: PresenterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.toFlow(viewModel.repository).collect(StateEmitter(viewModel, 1))
    }
}

/**
 * PresenterViewModel's start job (built with its continuation slot, null): the version check's flag
 * (UpdateStatusProvider, [PresenterViewModel.logger]) is collected into the state ([StateEmitter] kind 0, the
 * flag that StateEmitter writes).
 */
class BraveLinState(
    private val viewModel: PresenterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logger.checkVersion().collect(StateEmitter(viewModel, 0))
    }
}
