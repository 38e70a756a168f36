package app.parking.message

/**
 * Values as the app names them.
 */
enum class MlbState {
    INIT,
    ABORTED_RESUMING_POSSIBLE,
    ABORTED_RESUMING_NOT_POSSIBLE,
    STARTING_UP,
    ENGINE_READY_TO_START,
    READY_TO_START,
    PAUSED,
    IN_PROGRESS,
    FINISHED,
    CUSTOM_DRIVE,
    PULLOUT,
    PARKING
}
