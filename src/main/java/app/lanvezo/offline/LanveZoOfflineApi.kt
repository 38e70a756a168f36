/*
 * Declares the Retrofit endpoints for offline plug-and-charge: one GET that reads the overview and
 * two POSTs that activate or deactivate it, each keyed by a vin query parameter and sent with the
 * header X-Api-Version: 1.
 */
package app.lanvezo.offline

import app.consent3.BffError as ApiError
import app.network.result.Result
import app.lanvezo.overview.LanveZoOfflineOverviewBase
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LanveZoOfflineApi {

    @Headers("X-Api-Version: 1")
    @GET("plug-and-charge-offline/overview")
    suspend fun fetchOverview(
        @Query("vin") vin: String,
    ): Result<LanveZoOfflineOverviewBase, ApiError>

    @Headers("X-Api-Version: 1")
    @POST("plug-and-charge-offline/activate")
    suspend fun activate(
        @Query("vin") vin: String,
    ): Result<Unit, ApiError>

    @Headers("X-Api-Version: 1")
    @POST("plug-and-charge-offline/deactivate")
    suspend fun deactivate(
        @Query("vin") vin: String,
    ): Result<Unit, ApiError>
}
