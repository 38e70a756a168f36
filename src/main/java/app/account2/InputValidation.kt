package app.account2

/**
 * Outcome of checking a VIN typed on the QR scanner's input screen ([CameraSource.validate]): [Valid], [VinNotFormatted]
 * (not 17 VIN characters: letters without I, O and Q, and digits) or [InvalidVin] (shaped like a VIN but not one of the
 * maker's: its prefix or serial part does not match).
 */
enum class InputValidation {
    Valid,
    VinNotFormatted,
    InvalidVin,
}
