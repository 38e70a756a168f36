package app.valvaria

import androidx.lifecycle.viewModelScope
import app.R
import app.action3.FlowHelper
import app.route.StateHolder
import app.route2.Route
import app.route2.RouteSettings
import kotlinx.coroutines.launch

// The route's battery levels (route mapRouteBatteryLevels, app.map7 RouteBatteryLevelsScreen) on PlannerViewModel:
// the rows filled from the route and its settings (the release's app.notifications.settings SettingsUpdateLambda
// updatePlannerState, which the view model's combine of the two runs), and the screen's actions (the release's
// app.flow13 ReceiverAction cases 9-13 over this state's fields: unsaved changes are isRecalculateEnabled, saving as
// the default is keepBatteryLevels, the discard question isDiscardDialogVisible; the close signal is stopRepository).

/** Which of the three rows a change is for. */
internal enum class BatteryLevelKind { Departure, Charging, Arrival }

/**
 * The route ([route], the planner's calculated route) and its settings ([settings], with the levels set for this route
 * only): the first settings seen are kept as the ones the rows are compared with; each row takes its level (held in
 * its range) and whether it is on; the departure row tells the first stop's charge at departure, the arrival row the
 * last stop's charge at arrival.
 */
internal fun PlannerViewModel.onRouteAndSettings(route: Any?, settings: Any?) {
    val routeSettings = settings as RouteSettings
    val planned = route as Route?
    if (lastResult == null) {
        lastResult = routeSettings
    }
    val levels = routeSettings.batteryLevels
    val departureLabel = planned?.waypoints?.firstOrNull()?.batteryChargeAtEndPct?.let {
        analytics.getString(R.string.route_departure_charge) + " " + it + "%"
    }
    val arrivalLabel = planned?.waypoints?.lastOrNull()?.batteryChargeAtStartPct?.let {
        analytics.getString(R.string.route_arrival_charge) + " " + it + "%"
    }
    val state = currentState()
    fun BatteryLevelRow.with(level: app.route2.BatteryLevel, label: String?) =
        copy(enabled = level.enabled, value = level.value.percentage.coerceIn(range.first, range.last), descriptionText = label ?: "")
    updateState(
        withRecalculateFlag(
            state.copy(
                departureLevel = state.departureLevel.with(levels.departureBatteryLevel, departureLabel),
                chargingLevel = state.chargingLevel.with(levels.chargingPointBatteryLevel, null),
                arrivalLevel = state.arrivalLevel.with(levels.arrivalBatteryLevel, arrivalLabel),
            )
        )
    )
}

private fun PlannerState.row(kind: BatteryLevelKind) = when (kind) {
    BatteryLevelKind.Departure -> departureLevel
    BatteryLevelKind.Charging -> chargingLevel
    BatteryLevelKind.Arrival -> arrivalLevel
}

private fun PlannerState.withRow(kind: BatteryLevelKind, row: BatteryLevelRow) = when (kind) {
    BatteryLevelKind.Departure -> copy(departureLevel = row)
    BatteryLevelKind.Charging -> copy(chargingLevel = row)
    BatteryLevelKind.Arrival -> copy(arrivalLevel = row)
}

/** A row switched on or off. */
internal fun PlannerViewModel.onLevelEnabledChanged(kind: BatteryLevelKind, enabled: Boolean) {
    val state = currentState()
    updateState(withRecalculateFlag(state.withRow(kind, state.row(kind).copy(enabled = enabled))))
}

/** A row's level moved. */
internal fun PlannerViewModel.onLevelChanged(kind: BatteryLevelKind, value: Int) {
    val state = currentState()
    updateState(withRecalculateFlag(state.withRow(kind, state.row(kind).copy(value = value))))
}

/** The keep-levels box: flipped, then the recalculate flag worked out again (case 10). */
internal fun PlannerViewModel.onKeepLevelsToggled() {
    val state = currentState()
    updateState(withRecalculateFlag(state.copy(keepBatteryLevels = !state.keepBatteryLevels)))
}

/** Back: with unsaved changes the discard question shows; without, the screen closes (case 9). */
internal fun PlannerViewModel.onBack() {
    val state = currentState()
    if (state.isRecalculateEnabled) {
        updateState(state.copy(isDiscardDialogVisible = true))
    } else {
        FlowHelper.trigger(stopRepository)
    }
}

/**
 * Recalculate (case 11): kept levels are saved into the route settings (saveState: the route confirmed, then the
 * screen closes); otherwise they go to the planner for this route only and the screen closes.
 */
internal fun PlannerViewModel.onRecalculate() {
    val levels = buildLevelSettings(currentState()) ?: return
    val settings = lastResult
    if (currentState().keepBatteryLevels) {
        if (settings != null) {
            viewModelScope.launch { saveState(settings, levels) }
        }
    } else {
        (batteryFlow.source as StateHolder).state.value = levels
        FlowHelper.trigger(stopRepository)
    }
}

/** The discard question's yes: it closes and so does the screen, the changes unsaved (case 12). */
internal fun PlannerViewModel.onDiscardConfirmed() {
    updateState(currentState().copy(isDiscardDialogVisible = false))
    FlowHelper.trigger(stopRepository)
}

/** The discard question's no: it closes, the screen stays (case 13). */
internal fun PlannerViewModel.onDiscardDismissed() {
    updateState(currentState().copy(isDiscardDialogVisible = false))
}
