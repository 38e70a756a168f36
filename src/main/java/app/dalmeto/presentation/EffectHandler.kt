/*
 * Sends a one-shot effect from the view model to the matching callback, then clears the view
 * model's effect so it is not handled again.
 */
package app.dalmeto.presentation

import androidx.compose.runtime.State

internal class EffectHandler(
    private val state: Battery?,
    private val viewModel: SettingsViewModel,
    private val onNoneAction: State<() -> Unit>,
    private val onRemoteAuthorizationAction: State<(String?) -> Unit>,
    private val onDefaultAction: State<() -> Unit>,
) {
    fun handle() {
        // Each callback is read from its State when the effect is handled, so the latest lambda
        // runs.
        when (val effect = state) {
            CommissionSpec -> onNoneAction.value()
            is RemoteAuthorizationFlow -> onRemoteAuthorizationAction.value(effect.evseId)
            CommissionWithSpecs -> onDefaultAction.value()
            // A null effect means nothing is pending, but the effect is still cleared afterwards.
            null -> Unit
        }

        // The effect has been consumed, so it is cleared.
        viewModel.effect.value = null
    }
}
