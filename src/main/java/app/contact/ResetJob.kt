/*
 * Runs the view model's reset handler first, then resets its flow.
 */
package app.contact

import app.action3.invoke

class ResetJob(
    private val viewModel: DealerViewModel
) {
    suspend operator fun invoke() {
        viewModel.resetHandler.handle(Unit)
        viewModel.resetFlow()
    }
}
