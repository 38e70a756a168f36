/*
 * Tracks one active flag and exposes it as ZendaVoUiState. onEvent sets the flag, and its when is
 * an exhaustive expression, so a new event subtype must be handled there to compile.
 */
package zendavo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ZendaVoViewModel : ViewModel() {
    private val _isActive = MutableStateFlow(false)

    /**
     * Eagerly collects in viewModelScope at once, so state follows the flag even without
     * subscribers.
     */
    val state = _isActive.map { ZendaVoUiState(it) }.stateIn(
        scope = viewModelScope, started = Eagerly, initialValue = ZendaVoUiState(false)
    )

    /**
     * NavigationActionHandler deactivates; NavigationActionListener and BraveLinState activate.
     */
    fun onEvent(event: MessageViewModelCoroutine) = when (event) {
        NavigationActionHandler -> { _isActive.value = false }
        NavigationActionListener, BraveLinState -> { _isActive.value = true }
    }
}
