package app.device

/**
 * Which location the map can centre on: the car's (Vehicle), the phone's (Device, or DeviceOff
 * while the phone's location is not available), both (Combined), and the map-type choice offered
 * beside the car's location. flow.TransformCollector maps the trip and device-location flows onto
 * it; StateMachineLambda kind 23 lists the options that follow from the two.
 */
enum class DeviceState {
    Vehicle,
    Device,
    DeviceOff,
    Combined,
    MapType,
}
