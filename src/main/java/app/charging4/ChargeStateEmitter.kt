/*
 * Sends a single null value into a flow collector.
 */
package app.charging4

import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns once the collector has handled the null.
 */
public suspend fun emitChargeState(
    collector: FlowCollector<Any?>
) : Unit = collector.emit(null)
