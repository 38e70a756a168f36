package app.climate4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch5.HomeAutomationCard

class StateCollector2(private val viewModel: ClimateViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: ClimateViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        // Observes with false as the only argument.
        viewModel.climateUseCase.loadClimateFlow(false).collect(
            HomeAutomationCard(viewModel, 29)
        )
    }
}
