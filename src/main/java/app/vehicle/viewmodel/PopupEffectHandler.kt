/*
 * Dispatches one ContractAction to its matching callback, reading each callback from Compose State
 * at call time so the latest lambda runs. Afterwards it always sets the view model target back to
 * IdleState.
 */
package app.vehicle.viewmodel

import androidx.compose.runtime.State

class PopupEffectHandler(
    private val action: ContractAction,
    private val viewModel: ContractViewModel,
    private val onShowPopup: State<(PopupType?) -> Unit>,
    private val onDismissAction: State<() -> Unit>,
    private val onHidePopup: State<() -> Unit>,
) {
    suspend operator fun invoke() {
        when (action) {
            is PopupShownAction -> onShowPopup.value.invoke(null)
            PopupDismissedAction -> onDismissAction.value.invoke()
            DismissedState -> onHidePopup.value.invoke()
            IdleState -> {}
        }
        viewModel.setPopup(IdleState)
    }
}
