package app.climate6

/**
 * Per-seat heating flags; null means no value for that seat.
 */
data class SeatHeating(
    val frontLeft: Boolean?,
    val frontRight: Boolean?,
    val rearLeft: Boolean?,
    val rearRight: Boolean?
) {
    /** The seats under the names the car seats screen compares them by (front = engine, rear = headlight). */
    val leftEngine: Boolean? get() = frontLeft
    val rightEngine: Boolean? get() = frontRight
    val leftHeadlight: Boolean? get() = rearLeft
    val rightHeadlight: Boolean? get() = rearRight
}
