/*
 * Thin layer over KolaApi: each method forwards its arguments unchanged and passes the returned
 * Result through unwrapResult, so callers receive whatever unwrapResult produces.
 */
package app.kola.service

import app.kola.KolaTariffRequest
import app.ui10.unwrapResult

class KolaRepository(private val service: KolaApi) {

    suspend fun fetchCurrencies() = service.fetchCurrencies().unwrapResult()

    suspend fun fetchTariffs(vin: String) = service.fetchTariffs(vin).unwrapResult()

    suspend fun postTariffs(vin: String, body: KolaTariffRequest) = service.postTariffs(vin, body).unwrapResult()

}
