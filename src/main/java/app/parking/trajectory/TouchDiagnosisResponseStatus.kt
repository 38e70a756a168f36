package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class TouchDiagnosisResponseStatus {
    INIT,
    ACTION_NOT_STARTED,
    ACTION_STARTED
}
