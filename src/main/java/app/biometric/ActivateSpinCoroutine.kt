/*
 * Switches biometric S-PIN: if the state shows it enabled, Unit goes to the status source;
 * otherwise activation is asked for.
 */
package app.biometric

import app.spin2.SpinCommand

class ActivateSpinCoroutine(
    private val viewModel: SpinViewModel
) {
    suspend fun run() {
        val enabled = SpinViewModel.supportedStatuses

        val isSpinEnabled = viewModel.state.isBiometricSpinEnabled
        if (isSpinEnabled) {
            viewModel.statusSource.handle(Unit)

        } else {
            viewModel.activator.handleInput(SpinCommand.ActivateBiometricSpin)

        }

        // Re-read last, so isBiometricSpinEnabled shows whichever branch ran.
        viewModel.refreshState()
    }

}
