/*
 * Holds the text and click action for the subscriptions sheet; equality compares the action by
 * reference.
 */
package app.booking2

data class SubscriptionsSheetState(
    val descriptionText: String,
    val buttonText: String,
    val buttonAction: (() -> Unit),
)
