package app.viewmodel7

import app.battery.MessageSupplier
import app.charging2.LazyProvider
import app.compose3.CollectorLambda
import kotlinx.coroutines.coroutineScope

/**
 * Runs the collector inside coroutineScope, so this call returns only once the collection and its
 * children finish.
 */
internal class RefreshSuspendLambda(private val viewModel: HomeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // HomeViewModel launches it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: HomeViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    internal suspend operator fun invoke() {
        coroutineScope {
            // The Java suspend lambda takes its completion last and runs in this scope.
            (CollectorLambda(
                    viewModel.statusFlow,
                    MessageSupplier(viewModel, 17),
                    LazyProvider(25),
                    null,
            ) as suspend (kotlinx.coroutines.CoroutineScope) -> Any?)(this)
        }
    }
}
