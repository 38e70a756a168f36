/*
 * Wraps an operation request as a suspend block: invoking it passes the request, the dashboard
 * view model's event bus, resources, navigator and analytics, the scope and an overview callback
 * to handleStateWithDefaults.
 */
package app.climate4

import kola.overview.OverviewLambda
import helpers.handleStateWithDefaults
import kotlinx.coroutines.CoroutineScope
import app.emitter.OperationRequest

class BatteryDataLoader(
    private val request: OperationRequest,
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        request.handleStateWithDefaults(
            viewModel.eventBus,
            viewModel.resources,
            viewModel.navigator,
            viewModel.analytics,
            scope,
            OverviewLambda(viewModel, 6),
        )
    }
}
