/*
 * Describes one tariff by its name, description, monthly fee, conditions, promo text and
 * DocumentItem domain.
 */
package app.mlb.dispatch

import app.subscription.DocumentItem

data class Tariff(
    val name: String,
    val description: String,
    val subscriptionMonthlyFee: SubscriptionMonthlyFee,
    val conditions: List<Any>,
    val promo: String,
    val domain: DocumentItem,
) {
    /**
     * The conditions list is printed under the label condition.
     */
    override fun toString(): String =
        "Tariff(name=$name, description=$description, subscriptionMonthlyFee=$subscriptionMonthlyFee, condition=$conditions, promo=$promo, domain=$domain)"
}
