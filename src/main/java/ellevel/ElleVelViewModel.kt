/*
 * Keeps raw wallbox configurations in a private MutableStateFlow and exposes a StateFlow of
 * display state, rebuilt through toImageGalleryModel with stringProvider on every change. onEvent
 * changes that raw state: fetching loads configurations through fetchWallboxes, stopping resets
 * the flags, and selecting passes a raw configuration to selectPrivorio.
 */
package ellevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loadingcontent.mapToErrorUiState
import mapping.toImageGalleryModel
import app.privorio.onboarding2.ChargingStationSupportedConfiguration
import onboarding.WallboxTypeResponse

internal class ElleVelViewModel(
    private val fetchWallboxes: suspend () -> Result<WallboxTypeResponse>,
    private val selectPrivorio: suspend (ChargingStationSupportedConfiguration) -> Unit,
    private val stringProvider: (Int) -> String
) : ViewModel() {

    /**
     * Starts idle with no wallboxes, no selection and no error, so the screen's first frame shows
     * an empty list.
     */
    private val uiState =
        MutableStateFlow<ElleVelViewModelState>(
            ElleVelViewModelState(
                wallboxes = emptyList(),
                isFetchingWallboxes = false,
                selectedPrivorio = null,
                error = null
            )
        )

    /**
     * Eagerly starts collecting when the view model is created, and initialValue maps the current
     * raw state, so state.value is valid before the first mapped emission.
     */
    val state: StateFlow<ElleVelUiState> = uiState
        .map { it.toImageGalleryModel(stringProvider) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiState.value.toImageGalleryModel(stringProvider)
        )

    fun onEvent(event: ElleVelEvent) {
        when (event) {
            // The flag is raised before the suspend call, so the screen shows loading while the
            // request runs.
            ElleVelEvent.FetchWallboxes -> viewModelScope.launch {
                uiState.update {
                    it.copy(
                        isFetchingWallboxes = true,
                    )
                }
                // onSuccess returns the same Result, so exceptionOrNull then yields the failure,
                // if any, for the error branch below.
                fetchWallboxes.invoke()
                    .onSuccess { response ->
                        if (response.configurations.isNotEmpty()) {
                            uiState.update {
                                it.copy(
                                    wallboxes = response.configurations,
                                    isFetchingWallboxes = false,
                                    error = null,
                                )
                            }
                        } else {
                            // An empty response only clears the flag; earlier wallboxes and any
                            // earlier error stay as they are.
                            uiState.update {
                                it.copy(
                                    isFetchingWallboxes = false,
                                )
                            }
                        }
                    }
                    .exceptionOrNull()
                    ?.let { error ->
                        uiState.update {
                            // On failure the wallboxes already loaded are kept, and only the flag
                            // and error change.
                            it.copy(
                                isFetchingWallboxes = false,
                                error = mapToErrorUiState(error)
                            )
                        }
                    }
            }
            // No launched fetch is cancelled here, so a request still in flight updates the state
            // when it completes.
            ElleVelEvent.StopFetching -> {
                // Also clears the current selection and any error.
                uiState.update {
                    it.copy(
                        isFetchingWallboxes = false,
                        selectedPrivorio = null,
                        error = null,
                    )
                }
            }
            is ElleVelEvent.SelectPrivorio -> viewModelScope.launch {
                // An out-of-range index does nothing. selectedPrivorio is set only after
                // selectPrivorio returns, so a throw leaves it unset.
                uiState.value.wallboxes.getOrNull(event.index)?.let { privorio ->
                    selectPrivorio(privorio)
                    uiState.update {
                        it.copy(
                            selectedPrivorio = privorio
                        )
                    }
                }
            }
        }
    }
}
