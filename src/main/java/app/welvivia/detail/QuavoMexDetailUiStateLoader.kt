/*
 * Drives the detail screen state through the shared view model. It writes to viewModel.uiState,
 * calls fetchDetail in the view model's scope, and converts the Result into either a
 * QuavoMexDetailUiState or an error state.
 */
package app.welvivia.detail

import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.LoadingStates
import ui.loadingcontent.PaymentResult

class QuavoMexDetailUiStateLoader(
    private val viewModel: WelviViaViewModel
) {

    // Publishes the loading state first, then either the mapped detail or the error.
    suspend fun load() {

        // This is set before the fetch so that the screen shows loading while the request runs,
        // including on a reload.
        viewModel.uiState.value = LoadingContentState(LoadingStates.loading)

        // Each nullable field sets its visibility flag and falls back to an empty string. For
        // example, a null energy gives isEnergyVisible false and formattedEnergy "". The image
        // request is built only on success.
        viewModel.uiState.value = viewModel.fetchDetail(viewModel.scope).fold(
            onSuccess = { item ->
                val imageRequest = viewModel.imageDownloadUseCase.invoke(item.imageUrl)
                LoadingContentState(
                    QuavoMexDetailUiState(
                        chargingSessionId = item.chargingSessionId,
                        stationName = item.stationName,
                        isDurationVisible = item.duration != null,
                        formattedDuration = item.duration.orEmpty(),
                        formattedStartDateTime = item.startDateTime,
                        formattedEndDateTime = item.endDateTime,
                        isEnergyVisible = item.energy != null,
                        formattedEnergy = item.energy.orEmpty(),
                        isAuthenticationVisible = item.authentication != null,
                        formattedAuthentication = item.authentication.orEmpty(),
                        containsMissingData = item.containsMissingData,
                        imageRequest = imageRequest
                    )
                )
            },
            onFailure = { LoadingContentState(PaymentResult.fromThrowable(it)) }
        )
    }
}
