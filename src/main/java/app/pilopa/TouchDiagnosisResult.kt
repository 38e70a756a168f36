package app.pilopa

/**
 * Values as the app names them.
 */
enum class TouchDiagnosisResult {
    InternalTouchDiagnosisDidTimeout,
    InternalMotorStartDidTimeout
}
