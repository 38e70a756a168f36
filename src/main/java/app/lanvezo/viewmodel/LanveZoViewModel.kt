/*
 * Keeps LanveZoUiState in a private MutableStateFlow and publishes only its showDialog and
 * alreadyShown flags, as InitialStateArgs. Events change the private state, and the mapped flow
 * carries each change to the UI.
 */
package app.lanvezo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class LanveZoViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(LanveZoUiState())
    /**
     * Eager sharing starts the mapping as soon as the ViewModel exists. The initial value is built
     * from the current state, so collectors get a value before the first mapped emission.
     */
    val state =
        mutableState
            .map { InitialStateArgs(it.showDialog, it.alreadyShown) }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                mutableState.value.let { InitialStateArgs(it.showDialog, it.alreadyShown) },
            )

    /**
     * DismissEvent sets alreadyShown but leaves showDialog unchanged. ResetEvent replaces the
     * whole state with a fresh LanveZoUiState.
     */
    fun onEvent(event: LanveZoEvent) =
        when (event) {
            ShowDialogEvent -> {
                mutableState.update {
                    it.copy(showDialog = true)
                }
            }
            ResetEvent -> {
                mutableState.update {
                    LanveZoUiState()
                }
            }
            DismissEvent -> {
                mutableState.update {
                    it.copy(alreadyShown = true)
                }
            }
        }
}
