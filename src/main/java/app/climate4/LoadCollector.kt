/*
 * Restarts the mode-0 load each time refreshTrigger emits, through transformLatest, which cancels
 * the previous load still in progress.
 */
package app.climate4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest
import support.resolve

@OptIn(ExperimentalCoroutinesApi::class)
private class LoadCollector(private val viewModel: ClimateScreenViewModel) {
    /**
     * collect() with no action only drives the flow, so the values it emits are discarded.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        resolve(viewModel.refreshTrigger)
            .transformLatest<Any?, Any?> { value -> ModeSwitchCollector(0, viewModel)(this, value) }
            .collect()
}
