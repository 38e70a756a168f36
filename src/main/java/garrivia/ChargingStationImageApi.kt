/*
 * Declares one Retrofit GET returning a String body; Retrofit omits the screenWidth query when it
 * is null.
 */
package garrivia

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ChargingStationImageApi {
    @GET("resources/charging-station-image")
    @Headers("X-Api-Version: 1")
    fun getChargingStationImage(
        @Query("imageId") assetId: String,
        @Query("screenWidth") screenWidth: Int?
    ): Call<String>
}
