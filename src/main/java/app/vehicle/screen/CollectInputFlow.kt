/*
 * Submits the current feedback message and collects the resulting flow into a collector bound to
 * the view model.
 */
package app.vehicle.screen

import app.collect.Flow2
import app.notification.SubmitFeedbackFlow
import app.poi.DispatchingCollector
import app.state5.getState

final class CollectInputFlow(private final val viewModel: VehicleDetailViewModel) {
    suspend fun run(): Unit {
        // The cast throws if the current state is not a FeedbackState.
        val message = ((viewModel.getState() as FeedbackState).feedbackMessage)
        val submitFeedbackFlow = SubmitFeedbackFlow(viewModel.scope3, message, null)
        Flow2(submitFeedbackFlow, 3).collect((DispatchingCollector(viewModel, 8)))
    }
}
