/*
 * Feeds the session view model's route repository flow into a ViewModelCallbackAdapter, suspending
 * until the flow ends.
 */
package app.session6

import app.action3.FlowHelper
import app.action3.toFlow
import app.charging4.ViewModelCallbackAdapter

class CollectErrorsJob(
    private val viewModel: SessionViewModel,
) {
    suspend fun run() {
        viewModel.routeRepository.toFlow().collect(ViewModelCallbackAdapter(viewModel, 22))
    }
}
