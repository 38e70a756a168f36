package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * BFF API of predefined report handling
 *
 */
interface ReportApi {

    /**
     * Send report
     *
     * @param reportDto  (optional)
     * @return [Unit]
     */
    @POST("api/v1/report")
    suspend fun sendReport(
        @Body reportDto: ReportDto? = null
    ): Response<Unit>

}
