/*
 * Holds the active subscription's tariff and the flags for its auto-renewal and cancellation
 * buttons.
 */
package app.subscription2

data class Active(
    val tariff: Tariff,
    val isAutoRenewalCtaVisible: Boolean,
    val isAutoRenewalCtaEnabled: Boolean,
    val isCancellationCtaPrimary: Boolean,
    val cancellationUrl: String,
)
