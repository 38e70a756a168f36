package app.payment.flow

import app.billing.session.FeedRepository
import app.data3.HttpException as CarStatus
import app.flow3.ErrorResult
import app.vehicle.delivery.VehicleIdNotSelectedException.NOT_SELECTED as StoppingReasonStatus
import app.vehicle.delivery.UnknownAccount.NOT_YET_DELIVERED as UnknownAccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow step: Handles not found errors (StoppingReasonStatus, UnknownAccount or CarStatus code 404).
 * Behavior: Refreshes the repository; the error itself is not rethrown.
 */
class NotFoundErrorHandler(private val handler: FeedRepository) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    /** PaymentResultProvider builds it as its flow's catch action over its billing manager, the continuation slot null. */
    constructor(provider: PaymentResultProvider, continuation: Continuation<*>?) : this(provider.billingManager)

    /** The catch action: the upstream's error, handled as its ErrorResult. */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) = invoke(ErrorResult(cause))

    /**
     * Every error is consumed here. Causes other than those below cause no refresh.
     */
    suspend operator fun invoke(result: ErrorResult) {
        val shouldRefresh = when {
            result.cause in listOf(StoppingReasonStatus, UnknownAccount) -> true
            // Only code 404 counts; other CarStatus codes fall through to no refresh.
            result.cause is CarStatus && (result.cause as CarStatus).statusCode == 404 -> true
            else -> false
        }

        if (shouldRefresh) {
            handler.execute()
        }
    }
}
