package app.consent2

import app.action3.FlowHelper
import app.mapplaces.flow.ParkingMapCollector
import app.screens2.withMinimumLoading

/**
 * Collects reminders with a minimum loading time so the loading state does not flicker.
 */
suspend fun loadReminders(viewModel: ReminderViewModel) {
    val altStateFlow = FlowHelper.asFlow(viewModel.reminderRepository)
    altStateFlow.withMinimumLoading().collect(ParkingMapCollector(viewModel))
}
