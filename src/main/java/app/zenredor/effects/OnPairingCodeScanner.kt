/*
 * Scanned codes; onEvent uses only the first one as the pairing code.
 */
package app.zenredor.effects

data class OnPairingCodeScanner(
    val codes: List<String>
) : ParkingManeuver
