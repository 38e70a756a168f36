/*
 * Loads the currency list for a setup wizard step through the injected ReceiverDispatcher and
 * tracks the step's back and next selections. Every change goes into one private
 * KolaWizardSetupCurrencyViewModelState, which uiState maps to a CurrencyContentState for the
 * screen. Creating the view model does not start loading; a LoadCurrencies event or a direct
 * loadCurrencies call does.
 */
package app.wizard.currency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch6.ReceiverDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.toPaymentResult

class CurrencyViewModel(
    private val handler: ReceiverDispatcher
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        KolaWizardSetupCurrencyViewModelState(
            currencies = emptyList(),
            selectedCurrency = null,
            isLoading = true,
            error = null,
            isBackSelected = false,
            isNextSelected = false
        )
    )

    /**
     * Started eagerly, so uiState holds a mapped value at once; the initial value comes from the
     * starting state, so the screen first gets NoContent with loading set.
     */
    val uiState: StateFlow<CurrencyContentState> = mutableState
        .map(KolaWizardSetupCurrencyViewModelState::toContentState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = mutableState.value.toContentState()
        )

    fun loadCurrencies() {
        // Clearing the list and the error first makes the screen show loading instead of stale
        // data while a reload runs; the navigation flags are kept.
        mutableState.update {
            it.copy(
                currencies = emptyList(),
                selectedCurrency = null,
                isLoading = true,
                error = null
            )
        }
        viewModelScope.launch {
            val result = handler()
            if (result.isSuccess) {
                val response = result.getOrThrow()
                mutableState.update {
                    it.copy(
                        currencies = response.currencies,
                        selectedCurrency = null,
                        isLoading = false,
                        error = null
                    )
                }
            }
            // A failure empties the list and stores the mapped error, so toContentState yields
            // NoContent carrying that error.
            result.exceptionOrNull()?.let { throwable ->
                mutableState.update {
                    it.copy(
                        currencies = emptyList(),
                        selectedCurrency = null,
                        isLoading = false,
                        error = throwable.toPaymentResult()
                    )
                }
            }
        }
    }

    fun onEvent(event: CurrencyViewModelEvent) {
        when (event) {
            LoadCurrencies -> loadCurrencies()
            Next -> mutableState.update { it.copy(isNextSelected = true) }
            Back -> mutableState.update { it.copy(isBackSelected = true) }
            // Next and Back only set flags, and the flags stay set until ResetSelections clears
            // both, so repeated Next or Back events change nothing in between.
            ResetSelections -> mutableState.update { it.copy(isBackSelected = false, isNextSelected = false) }
        }
    }

    /** The screen's events, as the brand's currency slot sends them (the same as [onEvent]). */
    fun onUiEvent(event: CurrencyViewModelEvent) = onEvent(event)
}
