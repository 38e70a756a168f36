/*
 * Wraps ReportApiTarget so callers get kotlin.Result instead of the network Result with BffError,
 * converting each response through unwrapResult.
 */
package zendavo

import app.consent3.BffError
import app.network.result.Result
import app.ui10.unwrapResult
import charging.cards.ZendaVoPostRequest
import charging.cards.ZendaVoResponse

class ReportApiProvider(
    private val api: ReportApiTarget,
) {
    suspend fun createZendaVo(
        zendaVoPostRequest: ZendaVoPostRequest,
    ): kotlin.Result<ZendaVoResponse> {
        // The request body goes unchanged to the POST endpoint.
        return api.createZendaVo(zendaVoPostRequest).unwrapResult()
    }

    /**
     * Returns the same response type as createZendaVo.
     */
    suspend fun getZenreDor(): kotlin.Result<ZendaVoResponse> {
        return api.getZenreDor().unwrapResult()
    }
}
