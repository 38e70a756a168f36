/*
 * Binds scope action 3 to the given scope, then suspends while passing each update to collector
 * mode 6.
 */
package app.climate4

import common.bindToScope
import kotlinx.coroutines.CoroutineScope
import support.resolve

private class ItemsCollector(private val viewModel: AirConditionerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        bindToScope(scope, AirConditionerScopeAction(viewModel, 3))
        resolve(viewModel.updates).collect(
            AirConditionerCollector(viewModel, 6)
        )
    }
}
