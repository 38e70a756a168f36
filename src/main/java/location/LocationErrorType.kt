package location

/**
 * Values as the app names them.
 */
enum class LocationErrorType {
    DeviceLocationLost,
    CloudNetworkError,
    DeviceLocationDisabled,
    DeviceLocationInvalid,
    DeviceNoPermission
}
