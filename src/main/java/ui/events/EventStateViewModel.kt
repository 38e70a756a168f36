package ui.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

internal class EventStateViewModel : ViewModel() {

    val mutableState = MutableStateFlow(
        CustomDriveAvailability(
            showCustomDriveDialog = false,
            showCustomDrive = false,
            showCustomDriveError = false,
        )
    )

    /**
     * Starts Lazily with the same all-false value as mutableState, so collectors see no flag set
     * before the first event arrives.
     */
    val state = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = CustomDriveAvailability(
            showCustomDriveDialog = false,
            showCustomDrive = false,
            showCustomDriveError = false,
        )
    )

    /** The screen's UI events (the banner's and the rate choices) are handled as [onEvent] handles them. */
    fun onUiEvent(event: CustomDriveEvents) = onEvent(event)

    /**
     * Each event replaces the whole state, with at most one flag true. BraveLinViewModel clears
     * all flags, so a dialog, content or error flag never survives a later event.
     */
    fun onEvent(event: CustomDriveEvents) {
        when (event) {
            BraveLinState -> mutableState.update {
                CustomDriveAvailability(
                    showCustomDriveDialog = true,
                    showCustomDrive = false,
                    showCustomDriveError = false,
                )
            }

            CarStatus -> mutableState.update {
                CustomDriveAvailability(
                    showCustomDriveDialog = false,
                    showCustomDrive = true,
                    showCustomDriveError = false,
                )
            }

            ErrorCallbackTask -> mutableState.update {
                CustomDriveAvailability(
                    showCustomDriveDialog = false,
                    showCustomDrive = false,
                    showCustomDriveError = true,
                )
            }

            // Resets to the initial all-false state.
            BraveLinViewModel -> mutableState.update {
                CustomDriveAvailability(
                    showCustomDriveDialog = false,
                    showCustomDrive = false,
                    showCustomDriveError = false,
                )
            }
        }
    }
}
