/*
 * Retrofit endpoints sharing the charging_cards path: GET reads a ZendaVoResponse, and POST sends
 * a ZendaVoPostRequest body. Both send X-Api-Version 2 and return BffError on failure.
 */
package zendavo

import app.consent3.BffError
import app.network.result.Result
import charging.cards.ZendaVoPostRequest
import charging.cards.ZendaVoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReportApiTarget {

    @Headers("X-Api-Version: 2")
    @GET("charging_cards")
    suspend fun getZenreDor(): Result<ZendaVoResponse, BffError>

    @Headers("X-Api-Version: 2")
    @POST("charging_cards")
    suspend fun createZendaVo(@Body zendaVoPostRequest: ZendaVoPostRequest):
            Result<ZendaVoResponse, BffError>

}
