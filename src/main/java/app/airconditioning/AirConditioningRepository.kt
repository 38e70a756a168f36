package app.airconditioning

import app.actions.DeferredActionTask
import app.bridge.createUnsafeLazy
import app.climate6.HeaterSource
import app.collect.Flow2
import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.ClimateStatus

class AirConditioningRepository(
    val api: ApiRequester,
    val apiProvider: Loader,
) {

    fun startAirConditioning(vin: String, temperatureUnit: String?, heaterSource: HeaterSource?, temperature: ClimateStatus, startMode: Boolean?): Flow2<*> {
        // The configuration is built lazily, only when the call first reads it.
        val configurationProvider = createUnsafeLazy { DeferredActionTask(temperature, temperatureUnit, heaterSource, startMode) }

        // The call keeps this repository and reaches the API through apiProvider when it runs.
        val call = StartAirConditioningCall(this, vin, configurationProvider)
        return api.asFlow(call)
    }

}
