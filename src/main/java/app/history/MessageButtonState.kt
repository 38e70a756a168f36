/*
 * A message button's label paired with its action string.
 */
package app.history

data class MessageButtonState(
    val label: String,
    val action: String
)
