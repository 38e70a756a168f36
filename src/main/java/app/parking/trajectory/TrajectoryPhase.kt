package app.parking.trajectory

/**
 * Phase of a parking function in the car, from its first report to its end; the function
 * controllers' switch tables index it by ordinal, so keep the order.
 */
enum class TrajectoryPhase {
    INIT,
    NOT_AVAILABLE,
    AVAILABLE,
    REQUESTED,
    ACTIVE,
    INTERRUPTED,
    FINISHED,
    ERROR
}
