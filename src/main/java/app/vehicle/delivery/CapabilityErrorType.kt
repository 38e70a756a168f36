package app.vehicle.delivery

/**
 * Why the backend could not report (part of) the capabilities of a vehicle. The order is the ordinals' that the
 * capability error table's insertion adapter (solbevo.data.MultiEntityInsertionAdapter kind 16) writes as names.
 */
enum class CapabilityErrorType {
    UnavailableFleet,
    UnavailableBraveLin,
    UnknownCapabilityState,
    UnavailableOnlineSpeechGps,
    UnavailableDcs,
    UnavailableTrunkDelivery,
    UnavailableCapability,
    UnavailableServicePlatformCapabilities,
    Unknown
}
