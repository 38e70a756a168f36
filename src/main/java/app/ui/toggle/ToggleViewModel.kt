/*
 * Holds a two-flag toggle state, replaces it whole on each event and exposes it to the UI as a
 * StateFlow.
 */
package app.ui.toggle

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ToggleViewModel : ViewModel() {
    val state = MutableStateFlow(ToggleState(enabled = false, disabled = false))
    /**
     * Eagerly starts mirroring state in viewModelScope at once; its initial value matches the
     * initial value of state.
     */
    val uiState: StateFlow<ToggleState> =
        state.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ToggleState(enabled = false, disabled = false)
        )

    /**
     * Each event writes a full state, so enabled and disabled are never both true.
     */
    fun onEvent(event: ToggleEvent) {
        when (event) {
            ResetEvent -> state.update { ToggleState(enabled = false, disabled = false) }
            DisableEvent -> state.update { ToggleState(enabled = false, disabled = true) }
            EnableEvent -> state.update { ToggleState(enabled = true, disabled = false) }
        }
    }

}
