/*
 * Title and body text of a warning shown with the settings state.
 */
package app.charging.ui2

data class Warning(
    val title: String,
    val body: String
)
