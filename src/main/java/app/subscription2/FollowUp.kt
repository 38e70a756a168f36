/*
 * Holds the follow-up subscription's tariff and whether to show its cancellation email, its phone,
 * or either.
 */
package app.subscription2

data class FollowUp(
    val tariff: Tariff,
    val isCancellationOrEmailVisible: Boolean,
    val isCancellationEmailVisible: Boolean,
    val cancellationEmail: String,
    val isCancellationPhoneVisible: Boolean,
    val cancellationPhone: String,
)
