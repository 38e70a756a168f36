package app.maplocation.model

/**
 * The entries of the map's location button menu: centre on both, on the device (or one of the
 * three states in which the device's location can't be had), on the vehicle, or pick the map type.
 */
enum class FabItem {
    Combined,
    Device,
    DeviceOff,
    DeviceNoPermission,
    DeviceLocationDisabled,
    Vehicle,
    MapType,
}
