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

    suspend fun loadTemperature(): ClimateStatus {
        // Imperial gives 72.5 Fahrenheit; Metric and System share 22.0 Celsius, so System behaves
        // as Metric here.
        return when (unitProvider.getUnitOrDefault()) {
            UnitsType.Imperial -> ClimateStatus(toTemperate = 72.5,
                                                           scale = TemperatureUnit.Fahrenheit)
            UnitsType.Metric, UnitsType.System -> ClimateStatus(toTemperate = 22.0,
                                                           scale = TemperatureUnit.Celsius)
        }
    }
}
