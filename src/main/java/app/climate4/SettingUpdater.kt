/*
 * Prepares the air conditioner screen: it copies the FireAndForget flag into isCarSharing and then
 * launches the air conditioning and save mode coroutines in the given scope, with the state set
 * before either is launched.
 */
package app.climate4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.featureflags.model.FeatureFlag

class SettingUpdater(
    private val viewModel: AirConditionerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.getState()
        val isReadOnly = viewModel.featureFlags.isEnabled(FeatureFlag.FireAndForget)

        viewModel.setState(state.copy(isCarSharing = isReadOnly))

        scope.launch(block = AirConditioningCoroutine(viewModel))
        scope.launch(block = SaveModeCoroutine(viewModel))
    }
}
