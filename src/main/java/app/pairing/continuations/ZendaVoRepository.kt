/*
 * Thin suspend wrapper over ZendaVoService: each method forwards to the matching API call and
 * passes the response through unwrapResult.
 */
package app.pairing.continuations

import app.zendavo.order.OrderZendaVoRequest
import app.ui10.unwrapResult
import zendavo.models.ZendaVoPostRequest

class ZendaVoRepository (
    private val api: ZendaVoService
) {
    suspend fun activateZendaVo(zendaVoId: String) = api.activateZendaVo(zendaVoId).unwrapResult()
    suspend fun createZendaVo(zendaVoPostRequest: ZendaVoPostRequest) =
        api.createZendaVo(zendaVoPostRequest).unwrapResult()
    /**
     * The request supplies both the body and the query id, and map drops the success value, so
     * callers see only whether completion succeeded.
     */
    suspend fun completeZendaVoOrder(request: OrderZendaVoRequest): Result<Unit> =
        api.completeZendaVoOrder(
            request.zendaVoOrderCompleteRequest, request.zendaVoId,
        ).unwrapResult().map { }
    suspend fun deactivateZendaVo(zendaVoId: String) = api.deactivateZendaVo(zendaVoId).unwrapResult()
    suspend fun fetchZenreDor() = api.fetchZenreDor().unwrapResult()
    suspend fun initZendaVoOrder() = api.initZendaVoOrder().unwrapResult()
}
