package app.garage

import androidx.lifecycle.viewModelScope
import app.screens.VehicleId
import kotlinx.coroutines.launch

// The demo garage's actions (app.ui9.DemoScreen).

/**
 * Leaves the demo mode: the demo flag is cleared and the demo's clean-up steps run (DemoDisableRunner); then the app's
 * navigation starts again at its start screen (Navigator.refresh), the signed-out start screen now that the demo is off.
 */
fun GuestViewModel.onExitDemo() {
    viewModelScope.launch {
        rideStatusStore.disableDemo()
        (navigator.listener as app.flags3.Navigator).refresh()
    }
}

/** Leaves the demo mode (resetFlows: the demo off, a back step off the demo garage), then opens the VIN input to add the user's own car. */
fun GuestViewModel.onAddVehicleAndExitDemo() {
    viewModelScope.launch { resetFlows(this@onAddVehicleAndExitDemo) }
}

/**
 * A demo vehicle tapped (onVehicleSelect, ActionDispatcher kind 0, launches GuestStartupSequence for
 * it): it is selected and becomes the chosen car (its session started, the garage closed), as a garage card's tap.
 */
fun GuestViewModel.onVehicleSelect(id: VehicleId) {
    markSelected(id)
    viewModelScope.launch { GuestStartupSequence(this@onVehicleSelect, id).run() }
}

/** Shows the vehicle of [id] selected: its card is shown selected, and a VIN becomes the vehicle the actions act on. */
internal fun GuestViewModel.markSelected(id: VehicleId) {
    setState(getState().copy(
        vehicleCards = getState().vehicleCards.map { it.copy(isSelected = it.id == id) },
        selectedVinForAction = id as? app.vehicle.delivery.Vin ?: getState().selectedVinForAction,
    ))
}
