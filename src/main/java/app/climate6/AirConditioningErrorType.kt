package app.climate6

/**
 * Why the car could not (fully) run the air conditioning, as the backend reports it.
 */
enum class AirConditioningErrorType {
    InsufficientBatteryLevel,
    ExactlyTwoTimersRequired,
    UnavailableVehicleInformation,
    VehicleInDeepSleep,
    CapabilityDisabledByUser,
    NumberOfOperationsExhausted,
    UnprocessableRequest,
    Unknown,
}
