package app.screenflow

import app.zensania.StartChargingParams as Commission
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the navigation for one fixed item each time it is invoked.
 */
class ActionSubscriber(private val viewModel: ItemViewModel, private val item: Commission) : suspend (CoroutineScope) -> Unit {
    /** ItemViewModel launches it as a coroutine body, with the continuation slot null. */
    constructor(viewModel: ItemViewModel, item: Commission, continuation: Continuation<*>?) : this(viewModel, item)

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.handle(item)
    }
}
