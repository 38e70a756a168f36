/*
 * Declares Retrofit endpoints for charging cards: listing, creating, activating, deactivating,
 * ordering and fetching a card image. Each call pins its API version through a static
 * X-Api-Version header. The suspend methods return Result with BffError, which Retrofit can build
 * only through a call adapter registered for that type.
 */
package app.pairing.continuations

import app.consent3.BffError
import app.network.result.Result
import charging.cards.ZendaVoResponse as ZendaVoGetResponse
import app.zendavo.api.OrderCompleteRequest as ZendaVoOrderCompleteRequest
import zendavo.models.ZendaVoOrderInitResponse
import zendavo.models.ZendaVoPostRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ZendaVoService {

    @GET("charging_cards")
    @Headers("X-Api-Version: 2")
    suspend fun fetchZenreDor(): Result<ZendaVoGetResponse, BffError>

    @POST("charging_cards/activate")
    @Headers("X-Api-Version: 2")
    suspend fun activateZendaVo(@Query("zendaVoId") zendaVoId: String):
            Result<ZendaVoGetResponse, BffError>

    @POST("charging_cards")
    @Headers("X-Api-Version: 2")
    suspend fun createZendaVo(@Body zendaVoPostRequest: ZendaVoPostRequest):
            Result<ZendaVoGetResponse, BffError>

    @POST("charging_cards/deactivate")
    @Headers("X-Api-Version: 2")
    suspend fun deactivateZendaVo(@Query("zendaVoId") zendaVoId: String):
            Result<ZendaVoGetResponse, BffError>

    @GET("charging_cards/order/init")
    @Headers("X-Api-Version: 1")
    suspend fun initZendaVoOrder(): Result<ZendaVoOrderInitResponse, BffError>

    /**
     * A null zendaVoId leaves the query parameter out of the URL.
     */
    @POST("charging_cards/order/complete")
    @Headers("X-Api-Version: 2")
    suspend fun completeZendaVoOrder(
        @Body request: ZendaVoOrderCompleteRequest, @Query("zendaVoId") zendaVoId: String?,
    ): Result<ZendaVoGetResponse, BffError>

    /**
     * Not suspending: the returned Call does nothing until the caller executes or enqueues it, and
     * a null screenWidth is left out of the query.
     */
    @Headers("X-Api-Version: 1")
    @GET("resources/charging-card-image")
    fun getZendaVoImage(
        @Query("assetId") assetId: String,
        @Query("screenWidth") screenWidth: Int?
    ): Call<String>
}
