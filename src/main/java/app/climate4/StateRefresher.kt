/*
 * Binds scope action 1, then waits for the first mapped status of the current device key and
 * handles only that value.
 */
package app.climate4

import common.bindToScope
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import loading.Loaded
import support.resolve

private class StateRefresher(private val viewModel: AirConditionerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        bindToScope(scope, AirConditionerScopeAction(viewModel, 1))
        MappedFlow(
            viewModel.statusStore.observeStatus((viewModel.getState() as AirConditionerState).deviceKey),
            10
        )
            .first()
            .let {
                // A first status that is not Loaded ends the call without resolving closeAction.
                if (it is Loaded) {
                    resolve(viewModel.closeAction)
                }
            }
    }
}
