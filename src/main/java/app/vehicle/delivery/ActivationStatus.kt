package app.vehicle.delivery

/**
 * Whether the services of an ordered vehicle can be activated yet.
 */
enum class ActivationStatus {
    CanBeActivated,
    CanNotBeActivated,
    InProgress,
    Unknown
}
