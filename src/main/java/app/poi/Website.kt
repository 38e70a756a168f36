/*
 * Holds a web string together with its full URL.
 */
package app.poi

data class Website(
    val web: String,
    val fullUrl: String
)
