/*
 * Retrofit interface for fetching a manual's URL for a given vin.
 */
package cz.prinenix.api.bff_manuals.v2

import retrofit2.Response
import retrofit2.http.GET

interface ManualsApi {

    /**
     * The vin is sent as a query parameter, and the raw Response is kept so callers can inspect
     * status and error body.
     */
    @GET("api/v2/manuals/url")
    suspend fun getManualUrl(@retrofit2.http.Query("vin") vin: String): Response<ManualUrlDto>

}
