package availability

/**
 * Whether the device's location service is switched on.
 */
enum class LocationAvailability {
    Enabled,
    Disabled
}
