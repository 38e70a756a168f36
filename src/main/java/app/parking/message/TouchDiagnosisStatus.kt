package app.parking.message

/**
 * Values as the app names them.
 */
enum class TouchDiagnosisStatus {
    ACTION_NOT_STARTED,
    INIT,
    ACTION_STARTED
}
