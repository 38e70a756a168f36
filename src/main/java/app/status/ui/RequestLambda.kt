/*
 * Forwards an identifier and a refresh flag, wrapped as deeplink parameters, to the status service
 * held by the home view model.
 */
package app.status.ui

import app.auth.DeeplinkParams

class RequestLambda(
    viewModel: HomeViewModel,
    private val identifier: String,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        statusService.handle(DeeplinkParams(identifier, forceRefresh))
    }

    private val statusService = viewModel.statusService
}
