/*
 * Pairs a media URL with its MediaType.
 */
package app.feed

data class Media(
    val url: String,
    val type: MediaType
)
