/*
 * Wraps LanveZoOfflineApi so that each method forwards the vin to the matching endpoint and
 * converts the API's Result, with its error type, into a kotlin.Result through unwrapResult.
 */
package app.lanvezo.offline

import app.consent3.BffError as ApiError
import app.network.result.Result
import app.lanvezo.overview.LanveZoOfflineOverviewBase
import app.ui10.unwrapResult

class LanveZoOfflineRepository(
    private val api: LanveZoOfflineApi,
) {
    suspend fun fetchOverview(vin: String): kotlin.Result<LanveZoOfflineOverviewBase> =
        api.fetchOverview(vin).unwrapResult()

    suspend fun activate(vin: String): kotlin.Result<Unit> =
        api.activate(vin).unwrapResult()

    suspend fun deactivate(vin: String): kotlin.Result<Unit> =
        api.deactivate(vin).unwrapResult()
}
