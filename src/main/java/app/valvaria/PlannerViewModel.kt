/*
 * Drives the battery planner screen. The state starts with every row disabled at its range's lower
 * bound. The combined departure and charging flows feed onRouteAndSettings for as long as the view
 * model scope lives. lastResult holds the route settings used as a baseline. buildLevelSettings
 * turns the rows into BatteryLevels, and withRecalculateFlag compares that result with the
 * baseline to set the recalculate flag.
 */
package app.valvaria

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.action3.execute
import app.measure.Percentage
import app.resources.StringResource
import app.route.importer.ConfirmRouteHandler
import app.route.importer.FlowCombiner
import app.route.importer.StateFieldGetter
import app.route.importer.SuspendingEmitter
import app.route2.BatteryLevel
import app.route2.BatteryLevels
import app.route2.RouteSettings
import app.state5.BaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class PlannerViewModel(
    combiner: FlowCombiner,
    val stopRepository: ListenerInvoker,
    val departureFlow: StateFieldGetter,
    val batteryFlow: SuspendingEmitter,
    val saveUseCase: ConfirmRouteHandler,
    val analytics: StringResource,
) : BaseViewModel<PlannerState>(
    PlannerState(
        BatteryLevelRow(
            false,
            DEPARTURE_RANGE,
            DEPARTURE_RANGE.first,
            ""
        ),
        BatteryLevelRow(
            false,
            CHARGING_RANGE,
            CHARGING_RANGE.first,
            ""
        ),
        BatteryLevelRow(
            false,
            ARRIVAL_RANGE,
            ARRIVAL_RANGE.first,
            ""
        ),
        false,
        false,
        false,
    ),
) {

    companion object {
        /**
         * The ranges are inclusive with step 1: departure spans 10 to 100, charging 10 to 50 and
         * arrival 10 to 90, so each fresh row starts at 10.
         */
        val DEPARTURE_RANGE = IntProgression.fromClosedRange(10, 100, 1)
        val CHARGING_RANGE = IntProgression.fromClosedRange(10, 50, 1)
        val ARRIVAL_RANGE = IntProgression.fromClosedRange(10, 90, 1)
    }

    /**
     * Stays null until assigned, and while it is null buildLevelSettings returns null.
     */
    var lastResult: RouteSettings? = null

    init {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, then again on each later
            // emission from either; the empty collect() only keeps the pipeline running.
            combine(departureFlow.execute(), combiner.execute()) { departure, charging ->
                onRouteAndSettings(departure, charging)
            }.collect()
        }
    }

    /**
     * Without a baseline there is nothing to fill the disabled rows from, so the result is null.
     */
    fun buildLevelSettings(state: PlannerState): BatteryLevels? {
        val settings = lastResult ?: return null
        val levels = settings.batteryLevels
        val departureRow = state.departureLevel
        // An enabled row uses its slider value as a Percentage. A disabled row keeps the stored
        // level, so a disabled departure row at 40 still yields the saved departure value.
        val departure = BatteryLevel(
            departureRow.enabled,
            if (departureRow.enabled) Percentage(departureRow.value) else levels.departureBatteryLevel.value
        )
        val chargingRow = state.chargingLevel
        val charging = BatteryLevel(
            chargingRow.enabled,
            if (chargingRow.enabled) Percentage(chargingRow.value) else levels.chargingPointBatteryLevel.value
        )
        val arrivalRow = state.arrivalLevel
        val arrival = BatteryLevel(
            arrivalRow.enabled,
            if (arrivalRow.enabled) Percentage(arrivalRow.value) else levels.arrivalBatteryLevel.value
        )
        return BatteryLevels(departure, charging, arrival)
    }

    fun withRecalculateFlag(state: PlannerState): PlannerState {
        // Recalculation is offered when levels are kept or differ from the last saved ones.
        val recalculate = if (!state.keepBatteryLevels) {
            // With no lastResult both sides are null and equal, so the flag comes out false.
            buildLevelSettings(state) != lastResult?.batteryLevels
        } else true
        return state.copy(isRecalculateEnabled = recalculate)
    }
}
