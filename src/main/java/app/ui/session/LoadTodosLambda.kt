/*
 * Runs the session pipeline. Each profile session result goes through CollectSourceLambda in mode
 * 0 via transformLatest, so a new result cancels the previous vehicle's status stream, and the
 * output is collected by a ParkingMapCollector.
 */
package app.ui.session

import app.action3.FlowHelper
import app.mapplaces.flow.ParkingMapCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

class LoadTodosLambda(
    private val viewModel: SessionViewModel,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionFlow = FlowHelper.sessionFlow(viewModel.profile)
        val transformed = sessionFlow.transformLatest(CollectSourceLambda(0, viewModel))
        val collector = ParkingMapCollector(viewModel, 29)
        transformed.collect(collector)
    }
}
