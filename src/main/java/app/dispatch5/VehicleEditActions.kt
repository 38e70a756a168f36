package app.dispatch5

import androidx.lifecycle.viewModelScope
import app.state5.ErrorInfo
import events.sendEvent
import kotlinx.coroutines.launch

/** The error that replaces the licence plate form, if any. */
val VehicleFormState.error: ErrorInfo?
    get() = errorState

/** Whether the leave-or-stay question is shown (the cancel dialog). */
val VehicleFormState.showLeaveDialog: Boolean
    get() = isCancelDialogVisible

/**
 * The screen's opening: the first call loads the screen's title, its mode (editing an enrolled
 * car or enrolling one) and the car's plate (EnrollmentStateLoader); the screen calls it on every
 * composition, so later calls do nothing.
 */
fun VehicleEditViewModel.getScreenOpenEvent() {
    if (screenOpened) return
    screenOpened = true
    viewModelScope.launch { EnrollmentStateLoader(this@getScreenOpenEvent)() }
}

/** The plate field changed (checked and uppercased by onPlateChanged). */
fun VehicleEditViewModel.onLicensePlateUpdate(value: String) = onPlateChanged(value)

/** Saves the plate for the car's VIN (saveVehicleEffect). */
fun VehicleEditViewModel.onSubmit() {
    viewModelScope.launch { saveVehicleEffect() }
}

/**
 * Back from the form: with a plate typed that differs from the car's original one the screen
 * asks first (the leave dialog), else it closes.
 */
fun VehicleEditViewModel.onGoBack() {
    val current = state
    if (current.originalPlateValue != null && current.licensePlate != current.originalPlateValue) {
        updateState(current.copy(isCancelDialogVisible = true))
    } else {
        sendEvent(closeEvents)
    }
}

/** Cancelling the enrollment asks whether to leave (the leave dialog). */
fun VehicleEditViewModel.onCancelEnrollment() {
    updateState(state.copy(isCancelDialogVisible = true))
}

/** The leave dialog was dismissed: the form stays. */
fun VehicleEditViewModel.onDialogDismissed() {
    updateState(state.copy(isCancelDialogVisible = false))
}

/** The user chose to leave: the dialog closes and so does the screen, dropping the input. */
fun VehicleEditViewModel.onLeave() {
    updateState(state.copy(isCancelDialogVisible = false))
    sendEvent(closeEvents)
}

/** The error was acknowledged: the form shows again. */
fun VehicleEditViewModel.onCloseError() {
    updateState(state.copy(errorState = null))
}

/** The strings the loader and the collectors build the title and errors from. */
val VehicleEditViewModel.resourceProvider: app.resources.StringResource
    get() = stringResource

/** A plate looked up for the car goes through the same check as a typed one. */
fun VehicleEditViewModel.onLicensePlateChanged(value: String) = onPlateChanged(value)
