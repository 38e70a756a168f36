package vehicle

/**
 * A vehicle's licence plate as registered, e.g. "AB123"; prints as "LicensePlate(value=AB123)".
 */
@JvmInline
value class LicensePlate(val value: String)
