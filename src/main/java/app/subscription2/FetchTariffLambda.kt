/*
 * Fetches the subscription overview for one fixed tariff id through getTariff and returns that
 * Result unchanged.
 */
package app.subscription2

import app.api.ServiceApiClient
import app.payment.getTariff
import app.subscription.SubscriptionOverviewResponse

class FetchTariffLambda(
    private val source: ServiceApiClient,
    private val tariffId: String,
) {
    suspend operator fun invoke(): Result<SubscriptionOverviewResponse> = source.getTariff(tariffId)
}
