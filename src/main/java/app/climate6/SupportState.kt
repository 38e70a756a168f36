package app.climate6

/**
 * Whether a climate command (start or stop) can be sent in the current air conditioning state.
 */
enum class SupportState {
    Supported,
    Unsupported,
}
