package app.session3

internal class CompleteDailyCheckInCall(
    private val service: SessionConfig,
    private val memberId: String,
) {
    /**
     * A client is fetched via loadNext on every invocation, never cached here.
     */
    suspend operator fun invoke() =
        service.credentials.loadNext().completeDailyCheckIn(memberId)
}
