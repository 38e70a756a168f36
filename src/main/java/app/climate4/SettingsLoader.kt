/*
 * Loads dashboard settings: it first updates state through an ActionDispatcher, then observes the
 * API repository with a retry action and maps its values through a remote service request. It
 * marks loading with the session and collects the resulting state flow into an EventCollector.
 */
package app.climate4

import app.notifications.settings.ActionDispatcher
import app.dispatch5.EventCollector
import app.ui10.withRetry
import app.ui9.createStateFlow
import app.ui9.StateUpdater.update as updateState
import app.ui9.withLoading
import app.collect.FlowUtils
import kotlinx.coroutines.CoroutineScope
import usecase.observe
import app.vehicle2.RemoteServiceRequest
import repository.DispatchAction
import repository.RepositoryStartAction

class SettingsLoader(
    private val viewModel: DashboardViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        updateState(scope, ActionDispatcher(viewModel, enabled, 6))

        val api = viewModel.api
        val flow = FlowUtils.transformLatest(
            api.repository
                .observe()
                .withRetry(RepositoryStartAction(api, null)),
            RemoteServiceRequest(null, api, enabled, 3),
        ).withLoading(api.session, null)

        // collect suspends this invocation until the flow completes or the scope is cancelled.
        flow
            .createStateFlow(DispatchAction(api, null))
            .collect(EventCollector(viewModel, 28))
    }
}
