/*
 * Asks the session view model's updates handler for a value. Only if that value is non-null and
 * has the Subscriptions capability does it collect the account flow into an EventCollector with id
 * 6. Otherwise it returns without collecting anything.
 */
package app.services

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

class SubscriptionCheckJob(private val exceptionHandler: SessionViewModel) {
    constructor(exceptionHandler: SessionViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(exceptionHandler)

    suspend operator fun invoke() {
        val specialist = this.exceptionHandler.updates.handle(Unit)
        if (specialist != null && specialist.hasCapability(CapabilityId.Subscriptions)) {
            return FlowHelper.asFlow(this.exceptionHandler.account).collect(EventCollector(this.exceptionHandler, 6))
        }
    }
}
