package app.drive.ui

/**
 * Why the car stopped with its target reached, as the target-reached screen words it: a
 * correction move, a reverse move braked to its end, or a pull-out.
 */
enum class TargetReachedType {
    CORRECTION,
    BREAKING,
    ACCELERATION,
}
