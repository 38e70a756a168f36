package map.overlay

/**
 * Where the device is, as far as the map knows.
 */
sealed class DevicePosition {
    companion object {
        @JvmField
        val DEFAULT: DevicePosition = UnknownDevicePosition
    }
}

/** No location of the device is known. */
object UnknownDevicePosition : DevicePosition()

/** The device is at this location. */
data class LocatedDevicePosition(val location: GeoLocation) : DevicePosition()
