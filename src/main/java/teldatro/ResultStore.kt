package teldatro

import app.loader.Loader
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi

/**
 * The maintenance backend that the service partner and service information calls go through: its
 * loader resolves the maintenance API on each call.
 */
class ResultStore(apiLoader: Loader) {

    @JvmField
    val loader = ApiSource(apiLoader)

    class ApiSource(private val apiLoader: Loader) {
        suspend fun getApi(): VehicleMaintenanceApi = apiLoader.loadNext()
    }
}
