/*
 * Runs the automatic firmware update onboarding screen. Every event enters through onEvent and
 * changes one private state flow, and uiState mirrors that flow as the public UI type. Saving
 * launches a coroutine that marks the request in progress, sends the current toggle through the
 * injected action, and then records success or failure. Because the action returns a Result, a
 * failure arrives as a value here, not as a thrown exception.
 */
package app.privorio.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.links.UrlLauncher
import app.kola.models.ChargingStationAutomaticUpdateRequest as UpdateFirmwareSettingsRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class PrivorioOnboardingAutomaticUpdateViewModel(
    private val automaticUpdateAction: suspend (UpdateFirmwareSettingsRequest) -> Result<Unit>,
) : ViewModel() {
    /**
     * This is the single source of truth, changed only through update. It starts with the toggle
     * off and nothing saving, saved, failed or opened.
     */
    private val state = MutableStateFlow(
        PrivorioOnboardingAutomaticUpdateViewModelState(
            isAutomaticUpdateActive = false,
            isUpdatingAutomaticUpdate = false,
            automaticUpdateSaved = false,
            url = null,
            hasFailureOnAutomaticUpdate = false,
        ),
    )

    /**
     * Eager sharing with the mapped initial value keeps uiState.value valid before anyone
     * collects.
     */
    public val uiState: StateFlow<PrivorioOnboardingAutomaticUpdateUiState> = state.map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, state.value.toUiState())

    public fun onEvent(event: CustomDriveAvailability) {
        when (event) {
            // The toggle flips locally only, and nothing is sent until save.
            OnChangeAutomaticUpdateClick -> state.update {
                it.copy(isAutomaticUpdateActive = !it.isAutomaticUpdateActive)
            }
            // Leaving the success state also drops the opened link, but the toggle value is kept.
            OnCloseClick -> state.update { it.copy(url = null, automaticUpdateSaved = false) }
            OnSaveClick -> viewModelScope.launch {
                // The earlier failure is cleared first, so a retry doesn't show the old error
                // while saving.
                state.update { it.copy(isUpdatingAutomaticUpdate = true, hasFailureOnAutomaticUpdate = false) }
                // The toggle is read when the coroutine runs, after the in-progress update.
                val request = UpdateFirmwareSettingsRequest(state.value.isAutomaticUpdateActive)
                automaticUpdateAction.invoke(request).onSuccess {
                    state.update {
                        it.copy(
                            isUpdatingAutomaticUpdate = false,
                            automaticUpdateSaved = true,
                            hasFailureOnAutomaticUpdate = false,
                        )
                    }
                }.onFailure {
                    // The saved flag is left untouched here, so only progress ends and failure is
                    // raised.
                    state.update {
                        it.copy(
                            isUpdatingAutomaticUpdate = false,
                            hasFailureOnAutomaticUpdate = true,
                        )
                    }
                }
            }
            is OnLinkClick -> UrlLauncher.open(event.url, onOpen = { url -> state.update { it.copy(url = url) } })
            // The charge point onboarding's own events (retry, back, input, next) are not this screen's.
            else -> Unit
        }
    }
}

/**
 * This is a field-by-field copy, since both types hold the same five values.
 */
private fun PrivorioOnboardingAutomaticUpdateViewModelState.toUiState(): PrivorioOnboardingAutomaticUpdateUiState =
    PrivorioOnboardingAutomaticUpdateUiState(
        isAutomaticUpdateActive = isAutomaticUpdateActive,
        isUpdatingAutomaticUpdate = isUpdatingAutomaticUpdate,
        automaticUpdateSaved = automaticUpdateSaved,
        hasFailureOnAutomaticUpdate = hasFailureOnAutomaticUpdate,
        url = url,
    )
