package payment.api

/**
 * The central lock as the parking-finished card reads it; UNKNOWN until the car reported it.
 */
enum class LockState {
    UNKNOWN,
    UNLOCKED,
    UNLOCKING,
    LOCKED
}
