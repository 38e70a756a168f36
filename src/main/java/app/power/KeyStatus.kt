package app.power

/**
 * The navigator as the cancel action holds it; it casts it back to the Navigator, which implements it through [PowerSource].
 */
interface KeyStatus
