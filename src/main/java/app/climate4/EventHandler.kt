/*
 * Converts each load state into a thermostat state update: a failure becomes an error state built
 * from the current state and labels, loading clears everything except two flags, and loaded
 * settings go to applyMode.
 */
package app.climate4

import loading.LoadFailure
import loading.LoadState
import loading.Loaded
import app.flow3.Loading
import mapping.toErrorState
import settings.ThermostatSettings

private class EventHandler(private val viewModel: ThermostatViewModel) {
    suspend operator fun invoke(snapshotEvent: LoadState) {
        // Each branch casts the current state to ThermostatState, so a state of any other type
        // throws ClassCastException.
        when (snapshotEvent) {
            is LoadFailure -> viewModel.setState(toErrorState(viewModel.getState() as ThermostatState, viewModel.labels))
            // Resets the state, keeping only the mains power and availability flags
            Loading -> viewModel.setState(
                ThermostatState(
                    isMainsPower = (viewModel.getState() as ThermostatState).isMainsPower,
                    isAvailable = (viewModel.getState() as ThermostatState).isAvailable
                )
            )
            is Loaded -> viewModel.applyMode(snapshotEvent.data as ThermostatSettings)
        }
    }
}
