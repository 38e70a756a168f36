/*
 * Typed text for the config field whose id matches, sent to onEvent.
 */
package app.zenredor.effects

data class OnPairingCodeChange(
    val id: String,
    val code: String
) : ParkingManeuver
