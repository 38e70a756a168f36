package app.format

import app.measure.DistanceUnit
import app.measure.EnergyUnit
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.measure.MassUnit
import app.measure.UnitsType
import app.measure.VolumeUnit
import app.screens2.formatWithDecimals
import app.screens2.unitLabel
import app.trip.stats.TripStatisticsFuelCosts
import java.math.RoundingMode

// The trip statistics' values as the cards show them, (number, unit) parts in the units chosen (metric
// while none is chosen), and as the charts plot them (the number alone).

/** Electric consumption in kWh/100 km, one decimal. */
fun formatElectricConsumption(kWhPer100km: Double): Pair<String, String> =
    Pair(formatWithDecimals(kWhPer100km, 1, RoundingMode.HALF_UP), unitLabel(EnergyUnit.KilowattHourPer100km))

/** Fuel consumption: l/100 km in metric, miles per (imperial or US) gallon otherwise; one decimal. */
fun formatFuelConsumption(litPer100km: Double, unitsType: UnitsType?): Pair<String, String> =
    Pair(
        formatWithDecimals(convertFuelConsumption(litPer100km, unitsType), 1, RoundingMode.HALF_UP),
        if ((unitsType ?: UnitsType.Metric) == UnitsType.Metric) unitLabel(VolumeUnit.LiterPer100Km)
        else unitLabel(DistanceUnit.MilePerGallon)
    )

/** Gas (CNG) consumption, in kg/100 km whatever the units (as the app's other gas texts). */
fun formatGasConsumption(kgPer100km: Double, unitsType: UnitsType?): Pair<String, String> =
    Pair(
        formatWithDecimals(convertGasConsumption(kgPer100km, unitsType), 1, RoundingMode.HALF_UP),
        unitLabel(MassUnit.KilogramPer100Km)
    )

/**
 * l/100 km in metric; mpg otherwise (282.481 / (l/100 km) for the imperial gallon, 235.215 for the US
 * gallon). No consumption stays 0.
 */
fun convertFuelConsumption(litPer100km: Double, unitsType: UnitsType?): Double = when {
    litPer100km == 0.0 -> 0.0
    unitsType == UnitsType.ImperialUk -> 282.481 / litPer100km
    unitsType == UnitsType.ImperialUs -> 235.215 / litPer100km
    else -> litPer100km
}

fun convertFuelConsumption(consumption: FuelConsumption, unitsType: UnitsType?): Double =
    convertFuelConsumption(consumption.litPer100km, unitsType)

/** Gas consumption stays kg/100 km in every unit system. */
@Suppress("UNUSED_PARAMETER")
fun convertGasConsumption(kgPer100km: Double, unitsType: UnitsType?): Double = kgPer100km

fun convertGasConsumption(consumption: GasConsumption, unitsType: UnitsType?): Double =
    convertGasConsumption(consumption.kgPer100km, unitsType)

/** A km/h speed in km/h (metric) or mph. */
fun convertSpeed(speed: Double, unitsType: UnitsType?): Double =
    if ((unitsType ?: UnitsType.Metric) == UnitsType.Metric) speed else speed * 0.621371192

/** The total cost with two decimals, without its currency (shown apart). */
fun formatCosts(costs: TripStatisticsFuelCosts): String =
    formatWithDecimals(costs.totalCost.toDouble(), 2, RoundingMode.HALF_UP)
