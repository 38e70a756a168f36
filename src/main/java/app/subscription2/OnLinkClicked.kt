/*
 * Event sent when a link is clicked; it carries its uri and the tariff id.
 */
package app.subscription2

data class OnLinkClicked(
    val uri: String,
    val tariffId: String,
) : SubscriptionOverviewEvent()
