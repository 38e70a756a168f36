package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import retrofit2.Retrofit

/**
 * Builds the maintenance API from the Retrofit instance registered under the "[bff-api-auth]"
 * qualifier.
 */
class VehicleMaintenanceApiLoader(private val scope: rw.a_2) {
    suspend fun load(): VehicleMaintenanceApi {
        val qualifier = ValueHelpers.classIdOfPair(
            tw.a_2.a(Retrofit::class),
            "[bff-api-auth]"
        )
        val loader = scope.a(
            null, qualifier, Loader::class
        ) as Loader
        // The loader result is cast to Retrofit, so a different registration fails here with a
        // ClassCastException.
        return (loader.loadNext() as Retrofit).create(
            VehicleMaintenanceApi::class.java
        )
    }
}
