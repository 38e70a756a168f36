package app.climate4

import app.dispatch5.HomeAutomationCard

class StateCollector2(private val viewModel: ClimateViewModel) {
    suspend fun collectState() {
        // Observes with false as the only argument.
        viewModel.climateUseCase.observe(false).collect(
            HomeAutomationCard(viewModel, 29)
        )
    }
}
