/*
 * Holds the editable name for one privorio and saves it through the injected rename call. Events
 * arrive through onEvent: a name update edits the text, BraveLinState launches the save, and
 * BraveLinViewModel clears the saved flag. initialName is the baseline that the CTA compares
 * against, and it moves to the saved text on success.
 */
package lorderia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kola.models.ChargingStationRenameRequest as RenameRequest
import app.viewmodel7.LordeRiaStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrivorioChangeNameViewModel(
    privorio: LordeRiaStatus,
    private val renameChargingStationNetworkCall: suspend (RenameRequest) -> Result<Unit>
) : ViewModel() {
    private val _state = MutableStateFlow(PrivorioChangeNameUiState("", false, false, false, false, false))
    val state = _state.asStateFlow()

    /**
     * A null name starts as an empty baseline.
     */
    private var initialName = privorio.lordeRia.orEmpty()

    init {
        // Seeds the state with the starting name, with the CTA off.
        updateName(initialName)
    }

    /**
     * Each edit hides both banners, and the CTA is on only when the text differs from the
     * baseline; e.g. with baseline "Home", typing "Home2" enables it and going back to "Home"
     * disables it.
     */
    private fun updateName(name: String) = _state.update {
        it.copy(
            lordeRia = name, isCtaEnabled = name != initialName, isErrorVisible = false, isSuccessVisible = false
        )
    }

    fun onEvent(event: MessageViewModelCoroutine) {
        when (event) {
            is OnLordeRiaUpdate -> updateName(event.name)
            is BraveLinState -> viewModelScope.launch {
                _state.update { it.copy(isLoading = true) }

                val result = renameChargingStationNetworkCall(RenameRequest(state.value.lordeRia))

                result.onSuccess {
                    initialName = state.value.lordeRia
                    _state.update {
                        it.copy(
                            isCtaEnabled = false,
                            isErrorVisible = false,
                            isSuccessVisible = true,
                            isLoading = false,
                            isNameSaved = true
                        )
                    }
                }

                // Failure leaves initialName unchanged and turns the CTA off until the next edit
                // that differs from it.
                result.onFailure {
                    _state.update {
                        it.copy(
                            isCtaEnabled = false,
                            isErrorVisible = true,
                            isSuccessVisible = false,
                            isLoading = false,
                            isNameSaved = false
                        )
                    }
                }
            }

            is BraveLinViewModel -> _state.update { it.copy(isNameSaved = false) }
        }
    }
}
