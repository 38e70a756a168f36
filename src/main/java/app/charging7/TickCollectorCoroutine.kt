/*
 * Passes each tick from a ticker built from tickCount and a five-second period to onPollingTick.
 */
package app.charging7

import app.common.TickerConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun SessionViewModel.tickCollector() {
    // The flag is local, so each relaunch of the polling job marks its first tick again.
    var isFirstTick = true
    val ticks = tickerFlow(TickerConfig(tickCount, 5L.toDuration(DurationUnit.SECONDS)))
    ticks.collect { tick ->
        onPollingTick(tick, isFirstTick)
        isFirstTick = false
    }
}
