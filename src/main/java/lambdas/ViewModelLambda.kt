package lambdas

import app.viewmodel5.PresenterViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view model's flow completion step, chosen by [kind] (the view model and a continuation slot, null, as its
 * Java callers build it): kind 10 is PresenterViewModel's refresh: once the load ends, however it ends, the
 * refreshing flag (set when it started, ResetFlagAction) is cleared. No caller builds another kind.
 */
class ViewModelLambda(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        when (kind) {
            10 -> {
                val viewModel = owner as PresenterViewModel
                viewModel.updateState(viewModel.state.copy(isRefreshing = false))
            }
            else -> throw IllegalStateException("ViewModelLambda kind $kind is built nowhere")
        }
    }
}
