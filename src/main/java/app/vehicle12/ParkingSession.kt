/*
 * Holds a parking session's remaining time as a string, plus a flag for whether it expires soon.
 */
package app.vehicle12

data class ParkingSession(
    val timeLeft: String,
    val expiresSoon: Boolean
)
