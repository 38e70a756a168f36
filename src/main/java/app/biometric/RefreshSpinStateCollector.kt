/*
 * Reads the latest S-PIN mode and updates the route view model's state once. Direct activation
 * sets the activate flag and a default background state and leaves the dialog field untouched; any
 * other mode replaces only the suggest dialog state.
 */
package app.biometric

import app.spin2.SpinMode

internal class RefreshSpinStateCollector(
    private val viewModel: SpinPinsRouteViewModel
) {
    suspend fun collect() {
        val mode = viewModel.modeSource.latest()

        val newState =
            if (mode == SpinMode.ActivateBiometricSpin) {
                viewModel.state.copy(
                    isActivateBiometric = true,
                    spinPinsBackgroundState = SpinPinsBackgroundState()
                )
            } else {
                viewModel.state.copy(
                    spinSuggestDialogState = viewModel.buildSuggestDialogState(mode = mode)
                )
            }

        viewModel.updateState(newState = newState)
    }
}
