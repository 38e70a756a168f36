package app.base

/**
 * How a use case ended, as a use case event reports it (a failure is logged at error severity).
 */
enum class Status {
    Success,
    CancelledByUser,
    Failure,
}
