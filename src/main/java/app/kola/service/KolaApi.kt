/*
 * Retrofit interface for the currency and tariff endpoints. Every call suspends, sends the header
 * X-Api-Version 1, and yields a Result holding either the payload or a BffError. Tariff calls are
 * keyed by a vin query parameter.
 */
package app.kola.service

import app.consent3.BffError
import app.kola.KolaCurrencyResponse
import app.kola.KolaTariffId
import app.kola.KolaTariffRequest
import app.kola.KolaTariffsResponse
import app.network.result.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface KolaApi {
    @GET("kola/currencies")
    @Headers("X-Api-Version: 1")
    suspend fun fetchCurrencies(): Result<KolaCurrencyResponse, BffError>

    @GET("kola/tariffs")
    @Headers("X-Api-Version: 1")
    suspend fun fetchTariffs(
        @Query("vin") vin: String,
    ): Result<KolaTariffsResponse, BffError>

    /**
     * Uses the same path as fetchTariffs but with POST, sending the request as the body and
     * returning a tariff id.
     */
    @POST("kola/tariffs")
    @Headers("X-Api-Version: 1")
    suspend fun postTariffs(
        @Query("vin") vin: String,
        @Body body: KolaTariffRequest
    ): Result<KolaTariffId, BffError>
}
