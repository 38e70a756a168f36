package app.charging4

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import app.poi.IndexedFlowCollector

class ChargingAlertCollector(
    private val viewModel: ScheduleViewModel
) {

    /**
     * Suspends while collecting the schedule repository's flow. Each value goes through
     * IndexedFlowCollector (13) into EventCollector (14).
     */
    suspend fun collectAlerts() {
        FlowHelper.toFlow(viewModel.scheduleRepository)
            .collect(IndexedFlowCollector(EventCollector(viewModel, 14), 13))
    }
}
