/*
 * Fires the activation trigger and then dispatches a success result on the view model's event
 * channel, in that order.
 */
package app.biometric

import app.flow3.SuccessResult

internal class ActivationSignalCollector(
    private val viewModel: FilterViewModel
) {
    suspend fun collect() {
        viewModel.activationTrigger.trigger(Unit)
        viewModel.eventChannel.dispatch(SuccessResult(Unit))
    }
}
