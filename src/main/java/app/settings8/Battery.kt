package app.settings8

/**
 * Outcome of checking a typed VIN (LicensePlateValidator.validateVin): valid, or what is wrong with it.
 */
enum class Battery {
    Valid,
    InvalidCharacters,
    InvalidLength,
    InvalidCharactersAndLength,
    MaximumLengthExceeded,
}
