package app.coroutine

/**
 * The navigator as the ventilation action holds it; the action casts it back to the Navigator,
 * which implements it through [CoroutineHost].
 */
interface EventData
