/*
 * Keeps the tariff overview's state in a mutable flow and publishes a read-only UI copy of it.
 * onEvent either flips isGoToWizardSelected or launches observeTariffsCoroutine. That coroutine
 * calls the injected loader and writes the fetched list or an error back into stateFlow. The UI
 * mapping starts eagerly in viewModelScope, so uiStateFlow follows stateFlow from construction
 * until the ViewModel is cleared.
 */
package kola.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kola.KolaTariffsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for KolaOverview
 *
 * @property uiStateFlow UI state mapped from [stateFlow].
 * Initiates a state and keeps updating for the life time of ViewModel by map() method on stateFlow.
 */
class KolaOverviewViewModel(
    val loader: suspend () -> Result<KolaTariffsResponse>,
) : ViewModel() {

    /**
     * Public so that observeTariffsCoroutine can update it directly. It starts with
     * isFetchingTariffs true, so the UI shows loading before any ObserveTariffs event arrives.
     */
    val stateFlow = MutableStateFlow(
        KolaOverviewViewModelState(
            isFetchingTariffs = true,
            error = null,
            tariffList = emptyList(),
            isGoToWizardSelected = false,
        )
    )

    val uiStateFlow =
        stateFlow.map {
            KolaOverviewUiState(
                tariffList = it.tariffList,
                isFetchingTariffs = it.isFetchingTariffs,
                error = it.error,
                isGoToWizardSelected = it.isGoToWizardSelected,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = stateFlow.value.let {
                // initialValue repeats the mapping on the current state so uiStateFlow.value is
                // correct before the map first emits; both mapping blocks must change together
                // when a field is added.
                KolaOverviewUiState(
                    tariffList = it.tariffList,
                    isFetchingTariffs = it.isFetchingTariffs,
                    error = it.error,
                    isGoToWizardSelected = it.isGoToWizardSelected,
                )
            },
        )

    fun onEvent(event: OverviewEvent) {
        when(event) {
            // StartFetching only sets isGoToWizardSelected to true and starts no load.
            StartFetching -> stateFlow.update { it.copy(
                isGoToWizardSelected = true
            ) }
            // Each ObserveTariffs launches a new coroutine without cancelling earlier ones, so
            // repeated events run loads side by side and each writes its own result.
            ObserveTariffs -> viewModelScope.launch { observeTariffsCoroutine(this@KolaOverviewViewModel) }
            // StopFetching only clears isGoToWizardSelected and leaves any running load untouched.
            StopFetching -> stateFlow.update { it.copy(
                isGoToWizardSelected = false
            ) }
        }
    }
}
