@file:JvmName("FuelUiKt")

package app.screens2

import app.format.ValueHelpers.formatDecimal
import app.measure.DistanceUnit
import app.measure.UnitsType
import app.measure.VolumeUnit

// FuelUiKt.kt's functions that callers the start reaches build (the file is left out of the build: its fuel screen,
// lifecycle and alert composables stand over a checkout view model, flow locals and effects declared nowhere, and no
// file that the start reaches calls them): the fuel consumption as the trip statistics show it (app.ui9 PoiMapper),
// unchanged but for the names the release build gave the units: UnitsType's Metric / ImperialUk / ImperialUs for
// KM / MILE_UK / MILE_US, VolumeUnit.LiterPer100Km and DistanceUnit.MilePerGallon for the per-distance units, their
// labels by unitLabel (formatUnitName), and the number and the label as a pair (FormattedDistance's value and unit),
// as the electric consumption's distanceWithUnit (NavScreens) returns them.

fun formatConsumption(consumption: Double, unitsType: UnitsType): String {
    // The number and the unit are joined with a single space, for example "35.3" plus the unit
    // name for MILE_UK.
    val formatted = toFormattedValue(consumption, unitsType)
    return formatted.first + " " + formatted.second
}

// Rounds to one decimal; the mile types convert from litres per 100 km
// (282.48 for imperial gallons, 235.21 for US gallons).
fun roundConsumption(consumption: Double, unitsType: UnitsType): Double {
    return when (unitsType) {
        // Values are stored in litres per 100 km, so this branch only rounds. For example, 7.46
        // becomes round(74.6) / 10 = 7.5.
        UnitsType.Metric -> Math.round(consumption * 10.0) / 10.0
        // Mpg is inversely proportional to litres per 100 km, so the factor is divided by the
        // input. At 8.0 l/100 km this gives round(282.48 / 8.0 * 10) / 10 = 35.3.
        UnitsType.ImperialUk -> if (consumption <= 0.0) 0.0 else Math.round(282.48 / consumption * 10.0) / 10.0
        // Same inversion with the US factor. At 8.0 l/100 km, round(235.21 / 8.0 * 10) / 10 =
        // 29.4.
        UnitsType.ImperialUs -> if (consumption <= 0.0) 0.0 else Math.round(235.21 / consumption * 10.0) / 10.0
    }
}

/** The rounded consumption's number and its unit label. */
fun toFormattedValue(consumption: Double, unitsType: UnitsType): Pair<String, String> {
    return when (unitsType) {
        UnitsType.Metric -> Pair(
            formatDecimal(roundConsumption(consumption, unitsType), 1),
            unitLabel(VolumeUnit.LiterPer100Km),
        )
        UnitsType.ImperialUk -> Pair(
            formatDecimal(roundConsumption(consumption, unitsType), 1),
            unitLabel(DistanceUnit.MilePerGallon),
        )
        UnitsType.ImperialUs -> Pair(
            formatDecimal(roundConsumption(consumption, unitsType), 1),
            unitLabel(DistanceUnit.MilePerGallon),
        )
    }
}

/**
 * FuelUiKt.kt's ShowErrorOverlay under the name its restart lambda (app.delegate DelegatingFunction) calls, on the
 * error screen's real form (app.ui10 ErrorScreen(error, onClose)).
 */
@androidx.compose.runtime.Composable
fun ShowSheet(error: app.state5.ErrorInfo, onAction: () -> Unit) {
    // Remembered once, and it calls the latest onAction passed in.
    val currentOnAction = androidx.compose.runtime.rememberUpdatedState(onAction)
    val onErrorEvent: () -> Unit = androidx.compose.runtime.remember { { currentOnAction.value() } }
    app.ui10.ErrorScreen(error, onErrorEvent)
}
