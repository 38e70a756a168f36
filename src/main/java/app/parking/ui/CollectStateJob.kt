package app.parking.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collects the enrollment states of [CardEnrollmentViewModel].
 */
suspend fun CardEnrollmentViewModel.collectState() {
    (FlowHelper.resolve(cardRepository) as Flow<Any?>).collect(EventCollector(this, 25))
}

/**
 * The body above as the view model's Java launches it: `new CollectStateJob(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class CollectStateJob(
    private val viewModel: CardEnrollmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectState()
}
