package app.dashboard2

/**
 * Whether the request under [key] is loading; the default value is the idle state.
 */
data class LoadingState(val key: String? = null, val isLoading: Boolean = false)
