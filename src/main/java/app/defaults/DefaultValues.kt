package app.defaults

/**
 * Marker values that LazyProvider (ids 2 to 5) hands to the vehicle screen's log lines; each one
 * logs under its own name.
 */
data object DefaultValues

data object EmptyValues

data object InitialValues

data object FallbackValues
