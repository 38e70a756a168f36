package app.entries

import app.charging5.ExtendedFeedItem

/**
 * The key of a feed list's entry: its post's link, one per post. [kind] tells which list built it (R8 merged the
 * key lambdas).
 */
class EntryKeySelector(val kind: Int) : (Any) -> Any {
    override fun invoke(entry: Any): Any = (entry as ExtendedFeedItem).feedItem.originalPostUrl
}
