package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The body above as the view model's Java launches it: `new LicenseLoadCollector(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class LicenseLoadCollector(
    private val viewModel: ReminderViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadReminders(viewModel)
}
