package parking

import androidx.lifecycle.viewModelScope
import app.clipboard.ClipboardData
import app.fuel.ParkingSpaceOption
import kotlinx.coroutines.launch

// The parking space choice's actions (ParkingSpaceScreen).

/** An option chosen: it is the selected one (the confirm button is enabled). */
fun ParkingHistoryViewModel.onSelectOption(option: ParkingSpaceOption) {
    setState(state.copy(selectedOption = option))
}

/** Confirm: the parking place goes on with the selected option's id (ParkingStateCollector kind 1, through the router). */
fun ParkingHistoryViewModel.onConfirm() {
    viewModelScope.launch { ObserveSecondStateJob(this@onConfirm)() }
}

/** Cancel: back to the previous screen. */
fun ParkingHistoryViewModel.onCancel() {
    sessionRepository.invoke()
}

/** Copy: the provider's message (the subtitle) goes to the clipboard. */
fun ParkingHistoryViewModel.onCopyMessage() {
    timeProvider.dispatchEvent(ClipboardData("parking_message", state.subtitle))
}
