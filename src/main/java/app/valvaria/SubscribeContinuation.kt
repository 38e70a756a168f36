package app.valvaria

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.asFlow
import app.ui9.StateUpdater

/**
 * Suspends for as long as the repository flow keeps emitting, forwarding each value into the view
 * model.
 */
private suspend fun subscribe(viewModel: FilterViewModel) {
    viewModel.repository.asFlow().collect {
        viewModel.onFilterChanged(it as app.route2.RouteSettings)
    }
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class SubscribeContinuation(private val viewModel: FilterViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        subscribe(viewModel)
    }
}
