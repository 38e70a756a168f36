package app.climate6

/**
 * Per-seat heating flags; null means no value for that seat.
 */
data class SeatHeating(
    val frontLeft: Boolean?,
    val frontRight: Boolean?,
    val rearLeft: Boolean?,
    val rearRight: Boolean?
)
