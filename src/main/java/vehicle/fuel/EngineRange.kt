/*
 * Holds one engine's fuel and charge percentages and derives a status for each by testing fixed
 * bands from Ok downward; both statuses are computed once, at construction.
 */
package vehicle.fuel

import app.measure.Distance

data class EngineRange(
    val engineType: EngineType,
    val currentSoCInPct: Int?,
    val currentFuelLevelPct: Int?,
    val remainingRange: Distance?,
) {
    /**
     * A null level gives Unknown, and a value outside every band, such as 0, a negative or
     * anything above 100, gives Empty. For example, 13 is Warning and 12 is Alert.
     */
    val fuelStatus: EngineStatus = when {
        currentFuelLevelPct != null && currentFuelLevelPct in fuelOkRange -> EngineStatus.Ok
        currentFuelLevelPct != null && currentFuelLevelPct in fuelWarningRange -> EngineStatus.Warning
        currentFuelLevelPct != null && currentFuelLevelPct in fuelAlertRange -> EngineStatus.Alert
        currentFuelLevelPct == null -> EngineStatus.Unknown
        else -> EngineStatus.Empty
    }

    val socStatus: EngineStatus = when {
        currentSoCInPct != null && currentSoCInPct in socOkRange -> EngineStatus.Ok
        currentSoCInPct != null && currentSoCInPct in socWarningRange -> EngineStatus.Warning
        currentSoCInPct != null && currentSoCInPct in socAlertRange -> EngineStatus.Alert
        currentSoCInPct == null -> EngineStatus.Unknown
        else -> EngineStatus.Empty
    }

    companion object {
        private val fuelOkRange = 26..100
        private val fuelWarningRange = 13..25
        private val fuelAlertRange = 1..12
        /**
         * Charge bands sit lower than fuel bands, so 21 percent is Ok for charge but Warning for
         * fuel.
         */
        private val socOkRange = 21..100
        private val socWarningRange = 11..20
        private val socAlertRange = 1..10
    }
}
