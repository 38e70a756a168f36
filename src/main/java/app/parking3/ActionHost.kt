package app.parking3

/**
 * The navigator as the parking3 screens hold it.
 */
interface ActionHost
