package app.location3

/**
 * The device's location (the library's DeviceLocation): the phone's fix as the location updates keep it in the
 * FlowHolder (app.location.LocationListener), which the place search reads (ChipsViewModel's device position).
 */
typealias GeoLocation = android.location.Location
