/*
 * Error handler for a honk-and-flash command. It passes the error result to the view model's
 * invalid-status use case, then clears both honk-and-flash flags so that runHonkAndFlash accepts a
 * new command.
 */
package app.vehicle12

import app.flow3.ErrorResult

class CollectLoadingStateLambda(
    private val viewModel: VehicleControlViewModel
) : suspend (ErrorResult) -> Unit {
    override suspend fun invoke(result: ErrorResult) {
        viewModel.invalidStatusUseCase.handle(result)
        viewModel.setState(
            viewModel.state.copy(
                honkAndFlash = viewModel.state.honkAndFlash.copy(
                    isActionShowed = false,
                    shouldFinishSuccessfully = false
                )
            )
        )
    }
}
