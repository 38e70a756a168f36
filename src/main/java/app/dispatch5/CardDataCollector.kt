/*
 * Combines the latest values of loadQuota and historyFlow and hands each pair to a new
 * CombinedStateCollector; nothing runs until both flows have emitted.
 */
package app.dispatch5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CardDataCollector(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        combine(
            viewModel.loadQuota.state,
            viewModel.historyFlow.state
        ) { frontCardInfo, backCardInfo -> CombinedStateCollector(viewModel)(frontCardInfo to backCardInfo) }
            .collect()
    }
}
