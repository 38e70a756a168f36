/*
 * Maps one UI event from the services request onto the detail view model's state and pushes the
 * updated copy back through updateState. Success clears the loading and unavailable flags. An
 * error also stores the converted error and the share link and marks the data unavailable. Loading
 * only sets the loading flag and leaves every other field as it was.
 */
package app.services

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import common.handleWithErrorConverter

class SettingsStateUpdater(
    private val viewModel: DetailViewModel,
    private val request: UiEvent<*>
) {
    suspend operator fun invoke() = update()

    suspend fun update() {
        // This is built before the event is inspected, so it is computed on every call even though
        // only the error branch stores it.
        val shareLink = viewModel.profile.buildShareLink(null)

        with(viewModel) {
            val curState = state
            val newState = when (request) {
                is SuccessResult -> {
                    curState.copy(
                        isServicesLoading = false,
                        isServicesDataUnavailable = false
                    )
                }

                is ErrorResult -> {
                    curState.copy(
                        error = request.handleWithErrorConverter(errorConverter),
                        isServicesLoading = false,
                        isServicesDataUnavailable = true,
                        webShopUrl = shareLink
                    )
                }

                Loading -> {
                    curState.copy(
                        isServicesLoading = true
                    )
                }
            }

            updateState(newState)
        }
    }
}
