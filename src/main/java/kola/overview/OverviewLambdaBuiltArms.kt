package kola.overview

import app.R
import analytics2.ButtonClickEvent
import app.climate4.DashboardViewModel
import app.climate4.UsageState
import app.flow14.FlowCollector
import climate.SettingsViewModel
import climate.UsageRequestStatus
import events.EventUpdate
import flows.latestValue
import store.StoreHolder
import ui.events.EventStateViewModel

/**
 * The bodies that callers build, by [index]: 6 (app.climate4.BatteryDataLoader) marks the usage
 * request as being sent, 9 (app.activation2.ActionDispatcher) the vehicle settings button's click
 * event, 11 (app.ui10.RateSelectionUtils) the event screen's back action, 14 (app.flow10.SyncProvider)
 * whether the store's cache is still valid, 23 (app.flow14.FlowCollector) the scheduler's latest
 * flag. The original, left out of the build, also holds indexes 0-5, 7, 8, 10, 12, 13, 15-22, 24-28
 * and a default, which no caller builds.
 */
class OverviewLambda(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            // Only requestStatus changes; every other field of the current UsageState is copied
            // over.
            6 ->
                (target as DashboardViewModel).setState(
                    (target.state as UsageState)
                        .copy(requestStatus = UsageRequestStatus.Sending)
                )
            9 -> ButtonClickEvent((target as SettingsViewModel).mapper.string(R.string.dashboard_vehicle_settings_button_title))
            11 -> (target as EventStateViewModel).onEvent(EventUpdate)
            14 -> (target as StoreHolder).context.cachePolicy.isValid
            23 -> (target as FlowCollector).scheduler.latestValue() as Boolean
            else -> throw IllegalStateException("index $index left out")
        }
}
