/*
 * Binds scope action 2, then forwards updates for the state's device to collector mode 5.
 */
package app.climate4

import common.bindToScope
import kotlinx.coroutines.CoroutineScope

private class RecordCollector(private val viewModel: AirConditionerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        bindToScope(scope, AirConditionerScopeAction(viewModel, 2))
        // With no device in the state, the function returns after binding and observes nothing.
        val mode = (viewModel.getState() as AirConditionerState).device ?: return
        viewModel.deviceStore
            .observeDevice(mode)
            .collect(AirConditionerCollector(viewModel, 5))
    }
}
