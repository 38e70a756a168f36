package app.payment.flow

import app.action3.SuspendHandler
import app.billing.session.FeedRepository

/**
 * Flow step: refreshes the feed repository.
 */
class DetailsFetchStep(
    private val action: FeedRepository,
) : SuspendHandler<Unit, Unit> {

    /**
     * The Unit input is ignored; each call triggers one refresh.
     */
    override suspend fun handle(input: Unit) {
        action.execute()
    }

    /** The name its Java continuation resumes. */
    suspend fun fetchDetails() = handle(Unit)
}
