package formatting

import app.measure.DistanceUnit
import app.measure.EnergyUnit
import app.measure.MassUnit
import app.measure.UnitsType
import app.measure.VolumeUnit
import app.screens2.unitLabel
import java.text.NumberFormat

/** The short symbol of an energy unit in the app's language (kWh for KilowattHour). */
fun energyUnitSymbol(unit: EnergyUnit): String = unitLabel(unit)

private fun formatOneDecimal(value: Double): String =
    NumberFormat.getInstance().apply { maximumFractionDigits = 1 }.format(value)

/** Electric consumption: kWh/100 km in metric, miles per kWh in imperial units. */
fun formatElectricConsumption(kWhPer100km: Double, unitsType: UnitsType): String = when (unitsType) {
    UnitsType.Metric -> formatOneDecimal(kWhPer100km) + " " + unitLabel(EnergyUnit.KilowattHourPer100km)
    // 100 km are 62.1371 miles: miles per kWh = 62.1371 / (kWh per 100 km).
    UnitsType.ImperialUk, UnitsType.ImperialUs ->
        formatOneDecimal(62.1371 / kWhPer100km) + " " + unitLabel(DistanceUnit.MilePerKilowattHour)
}

/** Fuel consumption: l/100 km in metric, miles per imperial (UK) or US gallon otherwise. */
fun formatFuelConsumption(litPer100km: Double, unitsType: UnitsType): String = when (unitsType) {
    UnitsType.Metric -> formatOneDecimal(litPer100km) + " " + unitLabel(VolumeUnit.LiterPer100Km)
    // mpg = 282.481 / (l/100 km) for the imperial gallon, 235.215 / (l/100 km) for the US gallon.
    UnitsType.ImperialUk -> formatOneDecimal(282.481 / litPer100km) + " " + unitLabel(DistanceUnit.MilePerGallon)
    UnitsType.ImperialUs -> formatOneDecimal(235.215 / litPer100km) + " " + unitLabel(DistanceUnit.MilePerGallon)
}

/** Gas consumption, always in kg/100 km. */
fun formatGasConsumption(kgPer100km: Double): String =
    formatOneDecimal(kgPer100km) + " " + unitLabel(MassUnit.KilogramPer100Km)
