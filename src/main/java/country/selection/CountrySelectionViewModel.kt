/*
 * Drives the country consent flow. On creation it fetches consents with no country, then either
 * shows content or finishes when nothing is pending. Four separate flows track load status, the
 * full selection, the chosen country and popup visibility, and they are combined into one exposed
 * state. Submitting completes the first pending consent for the chosen country, drops it from the
 * list and finishes once the list is empty. Failures from fetching or completing go to the error
 * state.
 */
package country.selection

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.LambdaDispatcher
import coupons.presentation.ActionRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

class CountrySelectionViewModel(
    private val onClear: ActionRouter,
    private val onCompleted: () -> Unit,
    private val onReloadConsentStateCompleted: LambdaDispatcher,
    private val fetchConsents: suspend (String?) -> Result<ConsentSelectionState>,
    private val completeConsents: suspend (ConsentCompleteRequest) -> Result<Unit>,
    private val refreshAction: suspend () -> Unit
) : ViewModel() {
    private val contentMapper: CountryMapper = CountryMapper
    private val uiState: MutableStateFlow<LoadingContentState> = MutableStateFlow(
        LoadingContentState(
            ErrorUiStateContent
        )
    )
    private val countriesState: MutableStateFlow<ConsentSelectionState> = MutableStateFlow(DragMath.initialSelection)
    private val selectedCountryState: MutableStateFlow<ConsentDetail?> = MutableStateFlow(null)
    private val popupVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The combined state is recomputed whenever any of the four flows changes. Lazily starts
     * collecting at the first subscriber and keeps collecting while viewModelScope lives.
     */
    val stateFlow: StateFlow<LoadingContentState> = combine(
        uiState,
        countriesState,
        selectedCountryState,
        popupVisibleState,
        ViewModelHost(this)
    ).stateIn(viewModelScope, SharingStarted.Lazily, LoadingContentState(ErrorUiStateContent))

    init {
        viewModelScope.launch {
            uiState.value = LoadingContentState(ErrorUiStateContent)
            // Passing null fetches without a country, and the response may name the selected one.
            fetchConsents(null).onSuccess {
                applyCountrySelection(it)
            }.onFailure {
                showError(it)
            }
        }
    }

    private fun applyCountrySelection(s: ConsentSelectionState) {
        // No consents and no countries means there is nothing to show, so the flow ends through
        // onCompleted.
        if (s.consents.isEmpty() && s.countrySelection.isEmpty()) {
            log(LogLevel.Debug, LogTag.Kitten) { "Performing home navigation" }
            uiState.value = LoadingContentState(ErrorUiStateContent)
            onCompleted()
        } else {
            // The country matching the id is chosen, otherwise the first country. For example, id
            // "DE" with countries [FR, IT] selects FR. A null id keeps the previous choice.
            s.selectedCountryId?.let { id ->
                selectedCountryState.value = s.countrySelection.firstOrNull { it.id == id } ?: s.countrySelection.firstOrNull()
            }
            // The selection is stored before uiState switches to content, so the combined state
            // never shows content built from the old list.
            countriesState.value = s

            // Show content
            uiState.value = LoadingContentState(Unit)

        }
    }

    /**
     * Routes failures from fetching and completing into uiState.
     */
    private fun showError(e: Throwable) = uiState.error(e)

    // Reloads the consents for the currently selected country
    fun reloadConsentsForSelectedCountry() {
        viewModelScope.launch {
            // A country must already be selected, because the !! throws when none is set.
            val countryId = selectedCountryState.value!!.id
            println("SELECTED: $countryId")
            fetchConsents(countryId).onSuccess {
                applyCountrySelection(it)
            }.onFailure {
                showError(it)
            }
        }
    }

    fun submitConsent(request: ConsentRequest?) {
        // A null request skips completion entirely and hands off to onClear.
        if (request == null) {
            onClear()
            return
        }

        // This is set before launching, so the state change happens synchronously with the call.
        uiState.value = LoadingContentState(ErrorUiStateContent)

        viewModelScope.launch {
            val selection = countriesState.value
            // Only the head of the pending list is completed, and first() throws if the list is
            // empty.
            val processedElement = selection.consents.first()
            val processedId = processedElement.id

            val item = ConsentItemRequest(request, processedId)
            val countryId = selectedCountryState.value?.id
            val completeRequest = ConsentCompleteRequest(
                listOf(item),
                countryId
            )

            completeConsents(completeRequest).onSuccess {
                // Countries are refreshed only when a country was selected for the request.
                if (countryId != null) {
                    refreshAction()
                }
                // Drop the element that has just been completed
                val updated = countriesState.updateAndGet {
                    it.copy(consents = it.consents.drop(1))
                }

                when {
                    // Completing the last pending item ends the flow.
                    updated.consents.isEmpty() -> {
                        log(LogLevel.Debug, LogTag.Kitten) { "Performing home navigation" }

                        uiState.value = LoadingContentState(ErrorUiStateContent)
                        onCompleted()
                    }

                    else -> {
                        // Show content
                        uiState.value = LoadingContentState(Unit)
                    }
                }

            }.onFailure {
                showError(it)
            }
        }
    }

}
