package app.payment2


class PaymentFetcher(private val api: PaymentApi) {
    /**
     * The NetworkResult that the API gives back is returned unchanged to the caller, so success and
     * error are both handled there.
     */
    suspend fun fetchPayment() = api.getPayment()
}
