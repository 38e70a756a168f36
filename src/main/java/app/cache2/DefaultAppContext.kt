package app.cache2

/**
 * The default validity holder behind AppContext.
 */
typealias DefaultAppContext = ValidityTracker
