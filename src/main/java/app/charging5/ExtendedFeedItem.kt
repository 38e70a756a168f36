/*
 * Pairs a feed item with its date already turned into display text.
 */
package app.charging5

import app.feed.FeedItem

data class ExtendedFeedItem(
    val feedItem: FeedItem,
    val formattedDate: String
)
