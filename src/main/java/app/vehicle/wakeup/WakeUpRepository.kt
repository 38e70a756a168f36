package app.vehicle.wakeup

import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff.v1.VehicleWakeUpApi

/**
 * The backend of vehicle wake-up: its loader resolves the wake-up API on each call, and the requests run through
 * the request executor.
 */
class WakeUpRepository(apiLoader: Loader, @JvmField val requestExecutor: ApiRequester) {

    @JvmField
    val loader = ApiSource(apiLoader)

    class ApiSource(private val apiLoader: Loader) {
        suspend fun loadNext(): VehicleWakeUpApi = apiLoader.loadNext()
    }
}
