package app.climate4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.streams.observeUpdates

suspend fun GarageViewModel.startupLoadLambda() {
            // Suspends for the lifetime of the update stream; nothing after this collect runs
            // until it completes.
            observeUpdates(stateUpdates)
                .collect { update ->
                    onStateUpdate(update)
                }
        }

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class StartupLoadLambda(private val viewModel: GarageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startupLoadLambda()
    }
}
