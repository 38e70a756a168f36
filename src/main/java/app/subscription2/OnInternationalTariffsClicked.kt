/*
 * Event sent when international tariffs are clicked; it carries the tariff id.
 */
package app.subscription2

data class OnInternationalTariffsClicked(
    val tariffId: String,
) : SubscriptionOverviewEvent()
