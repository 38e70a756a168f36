package app.ui9

/**
 * How long ago a feed item's date lies, as ElapsedDaysMapper gives it: today, a number of days ago
 * (FeedItemDaysAgo) or a plain date (FeedItemSimpleDate) for anything a week old or older.
 */
abstract class DeliveryScreenContent

/** FeedItemSimpleDate names the same supertype under this name. */
typealias AppointmentViewModel = DeliveryScreenContent
