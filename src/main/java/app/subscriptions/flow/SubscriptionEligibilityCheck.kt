package app.subscriptions.flow

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.PaymentFlowScreens
import app.vehicle.delivery.CapabilityId

class SubscriptionEligibilityCheck(
    private val eligibilitySource: UserNameFetcher<PaymentFlowScreens>
) : SuspendHandler<Unit, Boolean> {

    /**
     * The Unit input is ignored; the answer depends only on the fetched capabilities.
     */
    override suspend fun handle(value: Unit): Boolean {
        return isSubscriptionOrCareEligible()
    }

    suspend fun isSubscriptionOrCareEligible(): Boolean {
        val capabilities = eligibilitySource.getName()
        val hasSubscriptionWithoutFlags =
            PaymentFlowScreens.hasCapabilityWithoutFlags(
                capabilities = capabilities,
                id = CapabilityId.Subscriptions
            )
        val hasCareWithoutFlags =
            PaymentFlowScreens.hasCapabilityWithoutFlags(
                capabilities = capabilities,
                id = CapabilityId.CareAndInsurance
            )

        // Eligible when either capability is present without flags; false only when both checks
        // fail.
        return hasSubscriptionWithoutFlags || hasCareWithoutFlags
    }
}
