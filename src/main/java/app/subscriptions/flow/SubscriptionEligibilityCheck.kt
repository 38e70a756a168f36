/*
 * Answers a suspend handler that takes Unit with whether the fetched capabilities contain
 * Subscriptions or CareAndInsurance without flags. handle only delegates to
 * isSubscriptionOrCareEligible. That method calls fetchName on the injected source once and checks
 * both capability ids against the same result.
 */
package app.subscriptions.flow

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapabilityWithoutFlags
import app.vehicle.delivery.CapabilityId

class SubscriptionEligibilityCheck(
    private val eligibilitySource: UserNameFetcher
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(value: Unit): Boolean {
        return isSubscriptionOrCareEligible()
    }

    suspend fun isSubscriptionOrCareEligible(): Boolean {
        val capabilities = eligibilitySource.fetchName()
        val hasSubscriptionWithoutFlags =
            capabilities.hasCapabilityWithoutFlags(
                capabilityId = CapabilityId.Subscriptions
            )
        val hasCareWithoutFlags =
            capabilities.hasCapabilityWithoutFlags(
                capabilityId = CapabilityId.CareAndInsurance
            )

        // True when either capability passes; both checks run before the result is combined.
        return hasSubscriptionWithoutFlags || hasCareWithoutFlags
    }
}
