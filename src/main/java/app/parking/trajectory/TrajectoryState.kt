package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class TrajectoryState {
    IN_PROGRESS
}
