/*
 * Reads the view model's context value once and passes it to collectAndLoad. The block it passes
 * forwards each item, together with the fixed selection and target, to PaymentViewModel.reduce.
 */
package app.fuelstation

import app.action3.FlowHelper
import app.fuel.LocalStartSessionParameters
import app.meldenor.flow.StringGetter
import app.screens2.collectAndLoad

class ObserveStationJob(private val viewModel: PaymentViewModel,
                        private val selection: StringGetter,
                        private val target: LocalStartSessionParameters
) {
    suspend operator fun invoke() {
        collectAndLoad(
            FlowHelper.readValue(viewModel.context),
            {
                viewModel.reduce(it, selection, target)
            }
        )
    }
}
