package app.background

/**
 * A supertype that the subtitle decoder factory, the date converter, the parking scenario and the
 * flag provider share (R8 merged it; the callers found use it only as a type).
 */
interface FlagSupplier
