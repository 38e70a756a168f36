/*
 * One message's displayed content, with an optional image and up to two buttons.
 */
package app.history

data class MessageState(
    val title: String,
    val body: String,
    val sendDateText: String,
    val imageUrl: String?,
    val primaryButton: MessageButtonState?,
    val secondaryButton: MessageButtonState?
)
