package app.coroutines

/**
 * The navigator as the app rating feedback action holds it; it casts it back to the Navigator, which implements it through [ActionHost].
 */
interface EventData
