package car.pairing

/** The user's answer to a runtime permission request. */
enum class PermissionRequestResult {
    GRANTED,
    DENIED,
}
