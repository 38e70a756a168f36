package app.coroutines

/**
 * The navigator as the coroutines screens hold it.
 */
interface ActionHost : EventData
