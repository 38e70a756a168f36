/*
 * Picks a starting temperature from the unit preference: 72.5 °F for either imperial setting and
 * 22.0 °C for metric. The handle, getTemperature and loadTemperature methods all return the same
 * value.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.measure.UnitsType

class GetTemperatureDefault(
    private val unitProvider: GetUnitPreference
) : SuspendHandler<Unit, ClimateStatus> {
    override suspend fun handle(input: Unit): ClimateStatus {
        return loadTemperature()
    }

    /** The default temperature the climate screen starts from when the status has no target. */
    suspend fun getTemperature(): ClimateStatus = loadTemperature()

    suspend fun loadTemperature(): ClimateStatus {
        // This when has no else branch, so it must list every UnitsType. Adding a unit type
        // requires a new branch here.
        return when (unitProvider.getUnitOrDefault()) {
            UnitsType.ImperialUk, UnitsType.ImperialUs -> ClimateStatus(value = 72.5,
                                                           unit = TemperatureUnit.Fahrenheit)
            UnitsType.Metric -> ClimateStatus(value = 22.0,
                                                           unit = TemperatureUnit.Celsius)
        }
    }
}
