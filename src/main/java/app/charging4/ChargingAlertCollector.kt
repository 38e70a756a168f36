/*
 * A suspend lambda that converts the view model's schedule repository into a flow. It collects
 * that flow through an EventCollector wrapped in an IndexedFlowCollector.
 */
package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.dispatch5.EventCollector
import app.poi.IndexedFlowCollector

class ChargingAlertCollector(
    private val viewModel: ScheduleViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: ScheduleViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored. Collection runs in the caller's coroutine and suspends until
     * the flow completes or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectAlerts()


    suspend fun collectAlerts() {
        FlowHelper.toFlow(viewModel.scheduleRepository)
            .collect(IndexedFlowCollector(EventCollector(viewModel, 14), 13))
    }
}
