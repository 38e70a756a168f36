package app.subscription2

/**
 * Raised when the user taps cancel; carries the URL to open.
 */
data class OnCancelClick(
    val cancellationUrl: String,
) : SubscriptionOverviewEvent()

/**
 * What the subscription overview screen sends its view model: a cancel, a link or the
 * international tariffs click.
 */
sealed class SubscriptionOverviewEvent
