/*
 * Holds remaining-time text, an expires-soon flag, an optional description and a label.
 */
package app.subscription2

data class SubscriptionOverviewTime(
    val text: String,
    val expiresSoon: Boolean,
    val description: String?,
    val localizedLabel: String,
)
