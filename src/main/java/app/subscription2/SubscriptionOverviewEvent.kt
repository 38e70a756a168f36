package app.subscription2

/**
 * Raised when the user taps cancel; carries the URL to open.
 */
data class OnCancelClick(
    val cancellationUrl: String,
) : SubscriptionOverviewEvent()
