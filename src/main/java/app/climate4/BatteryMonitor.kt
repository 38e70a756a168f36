/*
 * Pairs the repository's charging-state results with the ExternalBatteryPower setting and hands
 * each pair to UsageStateCollector; nothing is emitted until both flows have a value, and a newer
 * pair cancels an unfinished collection.
 */
package app.climate4

import app.climate6.CommissionSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class BatteryMonitor(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chargingState = viewModel.repository.observe(false)
        val autoUpdateFlow = viewModel.settings.observe(
            CommissionSpec.ExternalBatteryPower,
        )

        combine(chargingState, autoUpdateFlow, ::Pair)
            .collectLatest(UsageStateCollector(viewModel))
    }
}
