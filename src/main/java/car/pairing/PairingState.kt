package car.pairing

/**
 * A failure that a pairing attempt reports: a missing permission or an error of the car's SDK.
 */
sealed interface PairingState
