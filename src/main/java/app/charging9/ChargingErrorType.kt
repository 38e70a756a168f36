package app.charging9

/**
 * Which part of the charging data the car could not deliver (the backend's error type, e.g.
 * STATUS_OF_PLUG_NOT_AVAILABLE).
 */
enum class ChargingErrorType {
    MaxChargeCurrentIsNotAvailable,
    AutoUnlockIsNotAvailable,
    StatusOfChargingNotAvailable,
    CareModeIsNotAvailable,
    StatusOfPlugNotAvailable,
    StatusOfConnectionNotAvailable,
    PlugIsNotLocked,
    ChargeLimitIsNotAvailable,
    SettingsIsNotAvailable,
}

/** The charging error type under the name that the charge state mapper uses. */
typealias Battery = ChargingErrorType
