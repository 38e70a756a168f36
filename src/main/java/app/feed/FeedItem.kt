/*
 * Holds one feed post's text, media list, source link and timestamp.
 */
package app.feed

import java.time.OffsetDateTime

data class FeedItem(
    val text: String,
    val media: List<Media>,
    val originalPostUrl: String,
    val date: OffsetDateTime,
)
