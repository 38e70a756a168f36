/*
 * Thin wrapper over PaymentApi. Each call converts the API result with toResult and maps success
 * to its value field, so callers get the payload alone.
 */
package payment.api

import payment.models.PaymentAddOrReplaceCompleteRequest
import payment.models.PaymentAddOrReplaceInitRequest
import resultmapping.toResult

class PaymentService(
    private val api: PaymentApi
) {
    /**
     * Return types are inferred from toResult, so they follow any change to it.
     */
    suspend fun getAvailableProviders() = api.getAvailableProviders().toResult().map { it.value }
    suspend fun initAddOrReplace(paymentAddOrReplaceInitRequest: PaymentAddOrReplaceInitRequest) =
        api.initAddOrReplace(paymentAddOrReplaceInitRequest).toResult().map { it.value }

    suspend fun completeAddOrReplace(paymentAddOrReplaceCompleteRequest: PaymentAddOrReplaceCompleteRequest) =
        api.completeAddOrReplace(paymentAddOrReplaceCompleteRequest).toResult().map { it.value }
}
