package app.coroutine

/**
 * The navigator as the coroutine jobs hold it; they cast it back to the Navigator to navigate.
 */
interface CoroutineHost : EventData
