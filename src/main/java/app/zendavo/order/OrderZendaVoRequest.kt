/*
 * Pairs the completion body with an optional id for submission.
 */
package app.zendavo.order

import app.zendavo.api.OrderCompleteRequest

public data class OrderZendaVoRequest(
    val zendaVoOrderCompleteRequest: OrderCompleteRequest,
    val zendaVoId: String?,
)
