/*
 * Produces a VehicleMaintenanceApi by asking the Koin scope for the Loader named after Retrofit
 * with the bff-api-auth suffix and creating the interface from its next Retrofit.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import retrofit2.Retrofit

class VehicleMaintenanceApiLoader(private val scope: Scope) {
    suspend fun load(): VehicleMaintenanceApi {
        val qualifier = named(
            Retrofit::class.getFullName() +
            "[bff-api-auth]"
        )
        // Koin throws at this point if no Loader is registered under the qualifier.
        val loader = scope.get(
            Loader::class, qualifier
        ) as Loader
        return (loader.loadNext() as Retrofit).create(
            VehicleMaintenanceApi::class.java
        )
    }
}
