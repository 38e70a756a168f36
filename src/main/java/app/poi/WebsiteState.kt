/*
 * Holds a website value and its full URL; both may be null.
 */
package app.poi

data class WebsiteState(
    val web: String?,
    val fullUrl: String?,
)
