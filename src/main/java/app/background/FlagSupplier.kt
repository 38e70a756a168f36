package app.background

/**
 * A supertype that the subtitle decoder factory, the date converter, the parking scenario and the
 * flag provider share; nothing is called through it.
 */
interface FlagSupplier
