package app.flow.map

import app.action3.invoke
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the source flow of a [ControlViewModel].
 */
class DataLoadCollector(
    private val viewModel: ControlViewModel
) : suspend (CoroutineScope) -> Unit {
    // LaunchHandlers launches it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: ControlViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Launched in a scope (LaunchHandlers): the scope is not needed, the collection is the same. Only this form is a
     * function type: a class of two function types counts as the first one's arity, and the launch's cast failed.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Errors reaching the handler are dropped, so a failing source ends collection without a state
     * change.
     */
    suspend operator fun invoke() {
        viewModel.source().catch { error ->

        }.collect()
    }
}
