package app.wiring

class ParkingPaymentSummaryCall(
    private val service: Dependencies,
    private val accountId: String?
) {
    /**
     * Uses the cache rather than the store; accountId may be null.
     */
    suspend operator fun invoke() =
        service.cache.loadNext().getParkingAccountPaymentSummary(
            accountId = accountId
        )
}
