package app.parking

/**
 * Values as the app names them.
 */
enum class AlertType {
    WAITING_FOR_CHANGE_ON_VEHICLE,
    USER_ACTION_REQUIRED
}
