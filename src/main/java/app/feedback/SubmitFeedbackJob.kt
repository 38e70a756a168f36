/*
 * Submits feedback as a coroutine body: it builds the save flow from the view model's repository
 * and the request, then collects it with a ParkingMapCollector bound to the view model, suspending
 * until the flow completes.
 */
package app.feedback

import app.mapplaces.flow.ParkingMapCollector
import app.notification.FeedbackParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SubmitFeedbackJob(private val viewModel: FeedbackViewModel, private val request: FeedbackParams, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    app.notification.SaveFeedbackFlow(viewModel.repository, request)
        .collect(ParkingMapCollector(viewModel,
            5
        ))
  }
}
