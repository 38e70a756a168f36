/*
 * Runs the view model's plans request and, only when it succeeds, replaces the state with status
 * text built from it.
 */
package app.flow.map

import app.flow3.onSuccess
import app.ui9.withStatusText

/**
 * Collector for plansRequestUseCase that refreshes the status text when the request succeeds.
 */
class PlansRequestCollector(
    private val viewModel: VentilationViewModel
) : suspend () -> Unit {

    @Suppress("UnsafeCast")
    override suspend operator fun invoke() {
        viewModel.plansRequestUseCase(Unit)
            .onSuccess {
                // On failure nothing is set, so the previous state stays as it was.
                viewModel.setState(
                    withStatusText(
                        state = viewModel.state,
                        timeProvider = viewModel.timeProvider,
                        dataError = false
                    )
                )
            }
    }
}
