package app.charging4

import app.action3.FlowHelper
import app.collect.ChainedFlow
import kotlinx.coroutines.flow.Flow

/**
 * Runs the holder's source flow through a ChainedFlow step and collects it,
 * discarding the emitted values.
 */
class FlowDrainer(
    private val holder: LoadingViewModel
) {
    suspend fun drain() {
        val upstream = FlowHelper.toFlow(holder.source) as Flow<*>
        // Null statuses are skipped, and applyStatus always runs before updateLoadingStatus, so
        // the loading flag is computed from the newest status.
        val chained = ChainedFlow(upstream) { status, _ ->
            val raw = status ?: return@ChainedFlow
            holder.applyStatus(raw)
            holder.updateLoadingStatus()
        }
        // The empty collector only drives the chain; all work happens inside the step.
        chained.collect { }
    }
}
