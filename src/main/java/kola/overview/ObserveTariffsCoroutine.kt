package kola.overview

import kotlinx.coroutines.flow.update
import ui.loadingcontent.PaymentResult

suspend fun observeTariffsCoroutine(viewModel: KolaOverviewViewModel) {
    // A load started again (a retry after a failure) shows loading until its result arrives.
    viewModel.stateFlow.update { it.copy(isFetchingTariffs = true) }
    // Both branches clear isFetchingTariffs, so loading ends on success and on failure alike.
    viewModel.loader().onSuccess { response ->
        with(viewModel) {
            // Success also clears any error left by an earlier failed load.
            stateFlow.update {
                it.copy(
                    isFetchingTariffs = false,
                    error = null,
                    tariffList = response.tariffs,
                )
            }
            // An empty tariff list sends the user to the wizard
            if (response.tariffs.isEmpty())
                stateFlow.update { it.copy(isGoToWizardSelected = true) }
        }
    }.onFailure { error ->
        with(viewModel) {
            // On failure the previous tariffList is kept and only the error is set.
            stateFlow.update {
                it.copy(
                    isFetchingTariffs = false,
                    error = PaymentResult.mapToErrorUiState(error),
                )
            }
        }
    }
}
