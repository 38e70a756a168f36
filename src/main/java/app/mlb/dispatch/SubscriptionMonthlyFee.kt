/*
 * Holds a monthly fee as a unit string and a value string.
 */
package app.mlb.dispatch

data class SubscriptionMonthlyFee(
    val unit: String,
    val value: String,
)
