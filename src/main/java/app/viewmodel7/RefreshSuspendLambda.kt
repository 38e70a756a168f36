package app.viewmodel7

import app.battery.MessageSupplier
import app.charging2.LazyProvider
import app.compose3.CollectorLambda
import kotlinx.coroutines.coroutineScope

/**
 * Runs the collector inside coroutineScope, so this call returns only once the collection and its
 * children finish.
 */
internal class RefreshSuspendLambda(private val viewModel: HomeViewModel) {
    internal suspend operator fun invoke() {
        coroutineScope {
            CollectorLambda(
                    viewModel.statusFlow,
                    MessageSupplier(viewModel, 17),
                    LazyProvider(25),
            )()
        }
    }
}
