package app.status.ui

import app.auth.DeeplinkParams

class RequestLambda(
    viewModel: HomeViewModel,
    identifier: String,
    forceRefresh: Boolean
) {
    /**
     * Passes identifier and forceRefresh unchanged to statusService.handleRedirect.
     */
    suspend operator fun invoke() {
        statusService.handleRedirect(DeeplinkParams(identifier, forceRefresh))
    }

    private val statusService = viewModel.statusService
}
