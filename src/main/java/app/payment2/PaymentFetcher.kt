package app.payment2

import common.setTint

class PaymentFetcher(private val api: PaymentApi) {
    /**
     * The NetworkResult that setTint gets back is returned unchanged to the caller, so success and
     * error are both handled there.
     */
    suspend fun fetchPayment() = api.getPayment().setTint()
}
