package app.ui10

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the home-charging wizard's success screen shows: [visible] once the user chose to go on to the overview. */
data class WizardSuccessUiState(val visible: Boolean = false)

/**
 * The home-charging wizard's success step (WizardSuccessScreen; the release build names it after the ZendaVo view
 * model, whose name R8 gave two classes): the footer's action ([onUiEvent]) makes the success visible, which sends
 * the user on to the overview; [onSuccessHandled] clears it once the screen has navigated, so it does not fire again.
 * Assumption: the footer's one action is "go on" (the step has nothing else to do).
 */
class WizardSuccessViewModel : ViewModel() {
    private val state = MutableStateFlow(WizardSuccessUiState())
    val uiState: StateFlow<WizardSuccessUiState> = state.asStateFlow()

    @Suppress("UNUSED_PARAMETER")
    fun onUiEvent(event: Any?) {
        state.value = state.value.copy(visible = true)
    }

    fun onSuccessHandled() {
        state.value = state.value.copy(visible = false)
    }
}
