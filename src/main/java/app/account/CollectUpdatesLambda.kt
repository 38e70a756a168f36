/*
 * Feeds the login view model's last saved updates, fetched with a null scope, to a
 * DispatchingCollector.
 */
package app.account

import app.poi.DispatchingCollector

class CollectUpdatesLambda(
    private val viewModel: LoyaltyViewModel,
) {

    suspend fun run() {
        viewModel.loginViewModel.lastSavedUpdates(scope = null)
            .collect(DispatchingCollector(viewModel, 15))
    }
}
