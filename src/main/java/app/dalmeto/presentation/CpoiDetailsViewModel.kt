/*
 * Loads one charging point of interest by id through the injected repository function and exposes
 * it as two derived loading states, chargingPoints and loyaltyProgram, plus a flow of navigation
 * targets. All mutable state lives in _uiState, and the shared cpoiFlow maps it, makes the
 * repository call and feeds both public flows. onEvent either toggles the two information flags or
 * resets the loading state and picks a navigation target from the loaded response.
 */
package app.dalmeto.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import charging.cpoi.models.CPOIResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

class CpoiDetailsViewModel(
    private val cpoiId: String,
    private val repository: suspend (String) -> CPOIResponse,
) : ViewModel() {
    /**
     * Holds only the latest navigation target, null until the first one; as a StateFlow it does
     * not emit again when an equal value is set.
     */
    private val _navigationEvents = MutableStateFlow<Any?>(null)
    val navigationEventsFlow: StateFlow<Any?> = _navigationEvents

    private val _uiState: MutableStateFlow<CpoiViewModelState> = MutableStateFlow(
        CpoiViewModelState(
            response = null,
            state = LoadingContentState(ErrorUiStateContent),
            isHowChargingWorksOpen = false,
            isLoyaltyProgramInformationOpen = false,
        ),
    )

    val chargingPoints: StateFlow<LoadingContentState>

    val loyaltyProgram: StateFlow<LoadingContentState>

    init {
        // stateIn shares cpoiFlow, so both derived flows collect one upstream and the repository
        // is not called once per public flow; it must be built before the two vals below are
        // assigned.
        val cpoiFlow: StateFlow<LoadingContentState> = _uiState
            .asLoadingContentState()
            .onEach {
                // Updating _uiState below emits again through cpoiFlow. This null check stops a
                // second repository call, also after a failed one (its error state is kept).
                if (_uiState.value.response == null && it == LoadingContentState.Loading) {
                    try {
                        val response = repository(cpoiId)
                        _uiState.update { state -> state.copy(response = response) }
                    } catch (e: CancellationException) {
                        // Rethrowing lets coroutine cancellation go through, for example when the
                        // last subscriber leaves and WhileSubscribed stops collection; otherwise
                        // the cancellation would be stored as a Failure.
                        throw e
                    } catch (e: Exception) {
                        _uiState.update { state -> state.copy(state = LoadingContentState.Failure(e)) }
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = LoadingContentState(ErrorUiStateContent),
            )

        // Individual flows derived from cpoiFlow
        chargingPoints = cpoiFlow
            .asChargingPointsUiState()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = LoadingContentState(ErrorUiStateContent),
            )

        loyaltyProgram = cpoiFlow
            .asLoyaltyProgramDisplayStates()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = LoadingContentState(ErrorUiStateContent),
            )
    }

    fun onEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            // The next four branches only toggle the two information flags, and each update
            // applies its change atomically.
            ChargeStatements -> {
                _uiState.update { it.copy(isLoyaltyProgramInformationOpen = false) }
            }

            AppSettings -> {
                _uiState.update { it.copy(isLoyaltyProgramInformationOpen = true) }
            }

            CarStatusRepository -> {
                _uiState.update { it.copy(isHowChargingWorksOpen = false) }
            }

            KeyStatus -> {
                _uiState.update { it.copy(isHowChargingWorksOpen = true) }
            }

            // Resets the loading state, then reads the response still held in _uiState:
            // consentRequired true leads to CommissionWithSpecs, while false or a null response
            // leads to CommissionSpec.
            ToStringHelper -> {
                _uiState.update { it.copy(state = LoadingContentState(ErrorUiStateContent)) }
                if (_uiState.value.response?.consentRequired == true) {
                    _navigationEvents.value = CommissionWithSpecs
                } else {
                    _navigationEvents.value = CommissionSpec
                }
            }

            // Same choice as above, except that the target without consent is a new Commission
            // instance.
            ObstacleArea -> {
                _uiState.update { it.copy(state = LoadingContentState(ErrorUiStateContent)) }
                if (_uiState.value.response?.consentRequired == true) {
                    _navigationEvents.value = CommissionWithSpecs
                } else {
                    _navigationEvents.value = Commission()
                }
            }
        }
    }
}
