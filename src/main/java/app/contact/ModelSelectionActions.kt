package app.contact

import app.services2.TripStore
import app.state5.BaseViewModel
import app.testdrive.TestDriveVehicle

// The test drive's model selection screen's actions (app.ui10.TestDriveModelSelectionScreen).

/** The screen's state: ModelSelectionViewModel is a BaseViewModel of LoadingState (its initial state). */
@Suppress("UNCHECKED_CAST")
internal val ModelSelectionViewModel.modelState: BaseViewModel<LoadingState>
    get() = this as BaseViewModel<LoadingState>

/**
 * A model was chosen: it is kept as the request's vehicle (the store's slot, which MenuUpdater writes) and the next
 * step, the dealer selection, opens (as the dealer step keeps its dealer in the store's route).
 */
internal fun ModelSelectionViewModel.onSelectModel(vehicle: TestDriveVehicle) {
    (mapSource.state as TripStore).slot = vehicle
    favorites.invoke()
}

/** Back to the previous screen. */
fun ModelSelectionViewModel.onBack() {
    preferences.invoke()
}

/** Closing the step leaves the test drive booking (OpenTestDriveIntro), as from any step. */
fun ModelSelectionViewModel.onClose() {
    eventSource.invoke()
}

/** The error dialog of a failed load was answered: it closes. */
fun ModelSelectionViewModel.onErrorDismiss() {
    modelState.updateState(modelState.state.copy(errorState = null))
}
