package app.flow3

/**
 * Why a load failed; a higher severity is shown in preference to a lower one.
 */
enum class ErrorReason(val severity: Int) {
    General(0),
    Timeout(1),
    MissingInternet(2)
}
