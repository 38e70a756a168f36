/*
 * Holds a two-flag loading state and switches it when view events arrive. Writes go only to the
 * private mutable flow. Readers get that flow through FlowUtils.stateIn, with WhileSubscribed in
 * the view model scope and the same all-false initial state.
 */
package app.location.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import app.collect.FlowUtils
import kotlinx.coroutines.flow.StateFlow as ReadOnlyStateFlow
import kotlinx.coroutines.flow.update

class LocationViewModel : ViewModel() {

    private val mutableState = FlowUtils.mutableStateFlow(
        SeasonSelectionState(
            showLoading = false,
            hasFinishedLoading = false
        )
    )

    val state: ReadOnlyStateFlow<SeasonSelectionState> = FlowUtils.stateIn(
        flow = mutableState,
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SeasonSelectionState(
            showLoading = false,
            hasFinishedLoading = false
        )
    )

    /**
     * Each event sets both flags together. Since the initial state is also all false, showLoading
     * and hasFinishedLoading are never both true.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.ShowLoading -> mutableState.update {
                it.copy(showLoading = true, hasFinishedLoading = false)
            }
            ViewEvent.ShowContent -> mutableState.update {
                it.copy(showLoading = false, hasFinishedLoading = true)
            }
            ViewEvent.ResetState -> mutableState.update {
                it.copy(showLoading = false, hasFinishedLoading = false)
            }
        }
    }
}
