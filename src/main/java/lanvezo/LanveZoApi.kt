package lanvezo

import app.consent3.BffError
import app.lanvezo.model.LanveZoOverviewGetResponse
import app.network.result.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call sends API version 1 in the header and passes vin and eMAID as query parameters, even
 * on POST. Failures come back as BffError inside Result.
 */
interface LanveZoApi {
    /**
     * Fetch the plug-and-charge overview.
     * @param vin Car identifier.
     * @return the overview or a [BffError]
     */
    @Headers("X-Api-Version: 1")
    @GET("plug-and-charge/overview")
    suspend fun fetchOverview(
        @Query("vin") vin: String,
    ): Result<LanveZoOverviewGetResponse, BffError>

    /**
     * Install an eMAID
     * @param vin Car identifier.
     * @return Unit
     */
    @Headers("X-Api-Version: 1")
    @POST("plug-and-charge/contract/install")
    suspend fun installContract(@Query("vin") vin: String, @Query("emaid") emaid: String): Result<Unit, BffError>

    /**
     * Uninstall an eMAID
     * @param vin Car identifier.
     * @return Unit
     */
    @Headers("X-Api-Version: 1")
    @POST("plug-and-charge/contract/uninstall")
    suspend fun uninstallContract(@Query("vin") vin: String, @Query("emaid") emaid: String): Result<Unit, BffError>

}
