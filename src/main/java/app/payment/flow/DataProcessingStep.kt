package app.payment.flow

import app.action3.SuspendHandler
import app.billing.session.FeedRepository
import data.store.VehicleStatus

/**
 * Flow step: saves the given VehicleStatus to the feed repository.
 */
class DataProcessingStep(
    private val action: FeedRepository,
) : SuspendHandler<VehicleStatus, Unit> {

    /**
     * Saves the given status unchanged; this step starts no refresh.
     */
    override suspend fun handle(input: VehicleStatus) {
        action.saveItem(input)
    }

    /** The name its Java continuation resumes; resumed, it gets no input and ends. */
    suspend fun processResult(input: VehicleStatus?) = if (input == null) Unit else handle(input)
}
