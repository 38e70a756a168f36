package app.scroll

/**
 * The scroll position of a scrolling column or row (Compose's ScrollState; scrollTo(px) scrolls without animation).
 */
typealias ListScrollState = androidx.compose.foundation.ScrollState
