/*
 * Turns each activation event into the owner's screen state. An error clears the status text only
 * while the state is active, loading resets the state, and success writes the status text, the
 * active flag and the activation state. An Active result then runs the owner's action.
 */
package app.heating

import app.activation.ActivationState
import app.flow3.UiEvent
import app.ui.clearStatus
import app.ui.sourceOf
import app.ui.statusTextId
import kotlinx.coroutines.coroutineScope

class DeviceStatusUpdater(
    private val owner: ClimateViewModel,
) {
    suspend operator fun invoke(event: UiEvent<ActivationState>) {
        when (event) {
            is UiEvent.Error -> {
                // An inactive state is kept unchanged on error.
                owner.setState(
                    if (!owner.currentState.isActive) owner.currentState
                    else owner.currentState.clearStatus(owner.stringResource, null)
                )
            }
            UiEvent.Loading -> {
                // Only the two flags survive a reset.
                owner.setState(ClimateState(mainSpin = owner.currentState.mainSpin, isCompact = owner.currentState.isCompact))
            }
            is UiEvent.Success -> {
                // sourceName must be set first, because statusTextId reads it below.
                owner.sourceName = sourceOf(owner.deviceRepository.getDevice())
                val current = owner.currentState
                val activationState = event.data
                val isActive = activationState == ActivationState.Active
                val textId = statusTextId(owner.sourceName)
                owner.setState(
                    current.copy(
                        statusText = owner.stringResource.getString(textId),
                        isActive = isActive,
                        activationState = activationState,
                    )
                )
                // coroutineScope makes invoke return only after performAction and any coroutines
                // it starts have finished.
                if (event.data == ActivationState.Active) {
                    coroutineScope { owner.performAction() }
                }
            }
        }
    }
}
