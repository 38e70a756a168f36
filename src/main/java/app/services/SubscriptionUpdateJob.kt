/*
 * Sets the three service-enabled flags of the detail view model's ViewState from the capabilities
 * of the value session.fetchName returns. Subscriptions controls Skoda services, CareAndInsurance
 * controls care and insurance, and Cubic controls data services. All other state fields are kept.
 */
package app.services

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

class SubscriptionUpdateJob(private val exceptionHandler: DetailViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(exceptionHandler: DetailViewModel, completion: Continuation<*>?) : this(exceptionHandler)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val fetchName = this.exceptionHandler.session.fetchName()
        val viewModel = this.exceptionHandler
        // The state is read after fetchName suspends, so the copy builds on whatever state is
        // current at that point.
        val state = viewModel.state as ViewState
        viewModel.updateState(
            state.copy(
                isSkodaServicesEnabled = fetchName != null && fetchName.hasCapability(
                    CapabilityId.Subscriptions
                ),
                isCareAndInsuranceEnabled = fetchName != null && fetchName.hasCapability(
                    CapabilityId.CareAndInsurance
                ),
                isDataServicesEnabled = fetchName != null && fetchName.hasCapability(
                    CapabilityId.Cubic
                )
            )
        )
    }
}
