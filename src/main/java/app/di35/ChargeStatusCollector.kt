package app.di35

/**
 * Collects the charging session flow into a [ChargeSdkEmitter].
 */
class ChargeStatusCollector(private val owner: DataLoader) {
    suspend operator fun invoke() {
        val flow = owner.chargingSessionCallbacks.flow
        // Suspends until the session flow completes, and index 1 marks this source.
        flow.collect(ChargeSdkEmitter(owner, 1))
    }
}
