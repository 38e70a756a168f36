package app.delivery

/**
 * The vehicle session that a delivery flow follows; the session stopper is one.
 */
interface SessionSource
