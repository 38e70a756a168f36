/*
 * Feeds each power state to PowerStateTransform through transformLatest, which cancels unfinished
 * work for an older state when a newer one arrives.
 */
package app.heating

import app.action3.toFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

class ClimateDataCollector(
    private val viewModel: HeatingViewModel
) {

    suspend fun collect() {
        val powerFlow = viewModel.powerStateFlow.toFlow()
        val transformed = powerFlow.transformLatest(PowerStateTransform(viewModel))
        transformed.collect()
    }
}
