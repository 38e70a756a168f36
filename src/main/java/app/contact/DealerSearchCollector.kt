/*
 * Collects the view model's search flow into a ResultEmitter made from the view model and 0.
 */
package app.contact

import app.action3.invoke

class DealerSearchCollector(
    private val viewModel: DealerViewModel
) {
    suspend operator fun invoke() {
        viewModel.searchFlow().collect(
            ResultEmitter(
                viewModel,
                0
            )
        )
    }
}
