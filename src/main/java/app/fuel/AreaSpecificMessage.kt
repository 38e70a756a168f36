/*
 * Holds a title and a subtitle as one immutable value.
 */
package app.fuel

data class AreaSpecificMessage(
    val title: String,
    val subtitle: String
)
