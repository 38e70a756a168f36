package app.activation

/**
 * The garage vehicle could not be loaded, so whether it needs activation is unknown
 * (FlowDispatcher kind 7).
 */
data object ActivationError
