package kola.overview

import app.R
import analytics2.ButtonClickEvent
import app.cache2.ValidityTracker
import app.charging8.StoreClearer
import app.climate4.DashboardViewModel
import app.climate4.PaymentOptionType
import app.climate4.SettingsViewModel
import app.flow14.FlowCollector
import ui.events.BraveLinViewModel
import ui.events.EventStateViewModel

/**
 * The bodies that callers build, by [index]: 6 (app.climate4.BatteryDataLoader) marks the usage
 * request as being sent, 9 (app.activation2.ActionDispatcher) the vehicle settings button's click
 * event, 11 (app.ui10.RateSelectionUtils) the event screen's back action, 14 (app.flow10.SyncProvider)
 * whether the store's cache is still valid, 23 (app.flow14.FlowCollector) the scheduler's latest
 * flag. The original, left out of the build, also holds indexes 0-5, 7, 8, 10, 12, 13, 15-22, 24-28
 * and a default, which no caller builds. The arms read the callers' types: the dashboard's battery
 * usage goes to Sending (6), the seat heating view model's strings (9), the back action clears the
 * event screen's selection (11, `BraveLinViewModel` hides all), the offline store's validity holder
 * (14, the `StoreClearer` that SyncProvider holds) and the scheduler's check (23, `LockedCheckAction`).
 */
class OverviewLambda(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            // Only the battery usage changes: it shows Sending while the request is on its way.
            6 -> {
                val viewModel = target as DashboardViewModel
                viewModel.updateState(viewModel.currentState().copy(batteryUsage = PaymentOptionType.Sending))
            }
            9 -> ButtonClickEvent((target as SettingsViewModel).mapper.getString(R.string.dashboard_vehicle_settings_button_title))
            11 -> (target as EventStateViewModel).onEvent(BraveLinViewModel)
            14 -> ((target as StoreClearer).store.validity as ValidityTracker).isValid()
            23 -> (target as FlowCollector).scheduler.invoke() as Boolean
            else -> throw IllegalStateException("index $index left out")
        }
}
