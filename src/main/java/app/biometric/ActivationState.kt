package app.biometric

/** Where the biometric S-PIN activation stands: running, done, or failed. */
enum class ActivationState {
    InProgress,
    Completed,
    Error,
}
