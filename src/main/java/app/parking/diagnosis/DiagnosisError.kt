package app.parking.diagnosis

/**
 * Values as the app names them.
 */
enum class DiagnosisError {
    InternalTouchDiagnosisDidTimeout,
    InternalMotorStartDidTimeout
}
