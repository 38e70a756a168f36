/*
 * Immutable state of the battery planner screen. It holds the departure, charging and arrival
 * rows, the keep-levels toggle, and flags for the recalculate button and the discard dialog. It is
 * also a Listener, and toString prints all six fields under the name State.
 */
package app.valvaria

import app.state5.Listener

data class PlannerState(
    val departureLevel: BatteryLevelRow,
    val chargingLevel: BatteryLevelRow,
    val arrivalLevel: BatteryLevelRow,
    val keepBatteryLevels: Boolean,
    val isRecalculateEnabled: Boolean,
    val isDiscardDialogVisible: Boolean,
) : Listener {

    override fun toString(): String =
        "State(departureLevel=$departureLevel, chargingLevel=$chargingLevel, arrivalLevel=$arrivalLevel, " +
            "keepBatteryLevels=$keepBatteryLevels, isRecalculateEnabled=$isRecalculateEnabled, " +
            "isDiscardDialogVisible=$isDiscardDialogVisible)"
}
