package app.biometric

import app.action3.FlowHelper
import app.command.CommandProcessor

class SpinStateCollector2(
    private val viewModel: SpinPinsObserverViewModel,
) {
    suspend operator fun invoke() {
        // This suspends for as long as the repository flow keeps emitting. Every value goes to one
        // CommandProcessor.
        FlowHelper.unwrap(viewModel.repository).collect(CommandProcessor(viewModel, 21))
    }
}
