/*
 * Copies the result of a single FireAndForget flag check into the waterHeating field of the state,
 * with no later updates.
 */
package app.climate4

import app.featureflags.model.FeatureFlag
import kotlinx.coroutines.CoroutineScope

private class PowerToggler(private val owner: ThermostatViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.setState(
            (owner.getState() as ThermostatState).copy(
                waterHeating = owner.waterHeatingStore.isEnabled(
                    FeatureFlag.FireAndForget
                )
            )
        )
    }
}
