package app.payment.flow

import app.billing.session.FeedRepository
import app.data3.CarStatus
import app.flow3.ErrorResult
import app.vehicle.delivery.StoppingReasonStatus
import app.vehicle.delivery.UnknownAccount

/**
 * Flow step: Handles not found errors (StoppingReasonStatus, UnknownAccount or CarStatus code 404).
 * Behavior: Refreshes the repository; the error itself is not rethrown.
 */
class NotFoundErrorHandler(private val handler: FeedRepository) : ErrorHandler {

    /**
     * Every error is consumed here. Causes other than those below cause no refresh.
     */
    override suspend operator fun invoke(result: ErrorResult) {
        val shouldRefresh = when {
            result.cause in listOf(StoppingReasonStatus, UnknownAccount) -> true
            // Only code 404 counts; other CarStatus codes fall through to no refresh.
            result.cause is CarStatus && (result.cause as CarStatus).code == 404 -> true
            else -> false
        }

        if (shouldRefresh) {
            handler.execute()
        }
    }
}
