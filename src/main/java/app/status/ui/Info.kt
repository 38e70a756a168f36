/*
 * Holds a title, body text and button label for an on-screen message.
 */
package app.status.ui

data class Info(
    val title: String,
    val description: String,
    val buttonTitle: String,
)
