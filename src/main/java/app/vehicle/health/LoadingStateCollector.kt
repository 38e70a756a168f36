/*
 * After a successful event, marks the subscription license and view mode as active. It then
 * collects warningsSource into ActionCollector(viewModel, 0). The state update always comes first,
 * and collect suspends until the source completes.
 */
package app.vehicle.health

import app.action3.unwrap
import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import kotlinx.coroutines.CoroutineScope

internal class LoadingStateCollector(
    private val viewModel: WarningsViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateState(viewModel.state.copy(
            subscriptionLicenseState = SubscriptionLicenseState.Active,
            viewMode = ViewMode.Active,
        ))
        viewModel.warningsSource.unwrap().collect(
            ActionCollector(viewModel, 0),
        )
    }
}
