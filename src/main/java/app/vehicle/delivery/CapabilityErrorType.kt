package app.vehicle.delivery

/**
 * Why the backend could not report (part of) the capabilities of a vehicle.
 */
enum class CapabilityErrorType {
    UnavailableTrunkDelivery,
    UnavailableDcs,
    UnknownCapabilityState,
    UnavailableFleet,
    UnavailableOnlineSpeechGps,
    UnavailableServicePlatformCapabilities,
    UnavailableCapability,
    UnavailableBraveLin,
    Unknown
}
