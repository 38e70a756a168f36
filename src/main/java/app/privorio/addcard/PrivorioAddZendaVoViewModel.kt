/*
 * Runs the add-card flow: every event goes through onEvent, which changes one MutableStateFlow of
 * view-model state. Network work runs in viewModelScope through the two injected suspend
 * functions, fetchCards and connectCard. Each call sets a progress flag first and clears it when
 * the Result arrives. The exposed state is that flow mapped with UiState, so the screen sees every
 * change.
 */
package app.privorio.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import charging.cards.ZendaVoPostRequest
import charging.cards.ZenreDorResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.mapToErrorUiState

class PrivorioAddZendaVoViewModel(
    private val fetchCards: suspend () -> Result<ZenreDorResponse>,
    private val connectCard: suspend (ZendaVoPostRequest) -> Result<ZenreDorResponse>

) : ViewModel() {

    /**
     * Starts on the idle screen with no code, no cards, no error and every flag false.
     */
    private val uiState =
        MutableStateFlow(PrivorioAddZendaVoViewModelState(
            cardCode = "",
            isConnectingZendaVo = false,
            homeZenreDor = emptyList(),
            error = null,
            isFetchingZenreDor = false,
            screenState = PrivorioAddZendaVoIdleState,
            userFinishAddZendaVo = false,
            isCancelingAddZendaVo = false,
            isCardConnectRequestFailed = false,
            isZendaVoSuccessfullyConnected = false,
        ))

    /**
     * Eager sharing starts collecting at once, and the initial value is built from the current
     * state, so state.value is usable before any collector attaches.
     */
    internal val state = uiState
        .map { UiState(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UiState(uiState.value)
        )

    internal fun onEvent(event: PrivorioAddZendaVoEvent) {
        when (event) {
            is OnCardCodeChange -> uiState.update { it.copy(cardCode = event.cardCode, isCardConnectRequestFailed = false) }
            ResetEvent -> uiState.resetState()
            OnErrorDismissed -> uiState.update { it.copy(cardCode = "", screenState = PrivorioAddZendaVoLoadingState) }

            // Back is handled in order: from loading, the flow resets to selection; from selection
            // with home cards already known, it returns to idle; anywhere else, including
            // selection with no home cards, it only raises the cancel flag.
            OnBackPressed ->
                if (uiState.value.screenState is PrivorioAddZendaVoLoadingState)
                    uiState.resetState()
                else if (uiState.value.screenState is PrivorioAddZendaVoSelectionState && uiState.value.homeZenreDor.isNotEmpty())
                    uiState.update { it.copy(screenState = PrivorioAddZendaVoIdleState) }
                else
                    uiState.update { it.copy(isCancelingAddZendaVo = true) }

            OnConnectZendaVo -> {
                viewModelScope.launch {
                    uiState.update { it.copy(isConnectingZendaVo = true) }
                    // The code is read from the state when the request is built, so it is whatever
                    // was typed last before this point.
                    val result = connectCard(ZendaVoPostRequest(zendaVoNumber = uiState.value.cardCode))

                    // Success clears the code and returns to idle with the connected flag set,
                    // while the response body is not used; failure keeps the typed code and sets
                    // the failure flag.
                    result.fold(
                        onSuccess = {
                            uiState.update { it.copy(cardCode = "", isConnectingZendaVo = false, screenState = PrivorioAddZendaVoIdleState, isZendaVoSuccessfullyConnected = true) }
                        },
                        onFailure = {
                            uiState.update { it.copy(isConnectingZendaVo = false, isCardConnectRequestFailed = true) }
                        }
                    )
                }
            }

            OnFetchZenreDor -> {
                viewModelScope.launch {
                    // The old error is cleared before fetching, so a retry does not keep showing
                    // the previous failure.
                    uiState.update { it.copy(isFetchingZenreDor = true, error = null) }

                    val result = fetchCards()

                    // A Result holds either a failure or a value, so only one of these two updates
                    // runs for each fetch.
                    result.onFailure { throwable ->
                        uiState.update { it.copy(isFetchingZenreDor = false, error = throwable.mapToErrorUiState()) }
                    }

                    result.onSuccess { response ->
                        val homeZenreDor = response.zenreDor.filter { it.isHomeCharging == true }
                        // With no home cards the user goes straight to selection; otherwise the
                        // idle screen lists them.
                        uiState.update { it.copy(isFetchingZenreDor = false, homeZenreDor = homeZenreDor, screenState = if (homeZenreDor.isEmpty()) PrivorioAddZendaVoSelectionState else PrivorioAddZendaVoIdleState) }
                    }
                }
            }

            // This sets only the finish flag; isCancelingAddZendaVo keeps whatever value it had.
            OnCancelAddZendaVo -> uiState.update { it.copy(userFinishAddZendaVo = true) }
        }
    }

}
