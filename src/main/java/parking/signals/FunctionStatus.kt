package parking.signals

/**
 * Values as the app names them.
 */
enum class FunctionStatus {
    ABORTED_RESUMING_POSSIBLE
}
