package app.feed

import app.ui9.DeliveryScreenContent

/**
 * A feed item's date when it is from today: shown as the "recent" label instead of a date.
 */
data object FeedItemRecent : DeliveryScreenContent()
