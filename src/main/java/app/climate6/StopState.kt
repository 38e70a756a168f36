package app.climate6

/**
 * The climate command sent to the car and not yet confirmed by its status: a start waits for the
 * air conditioning to run, a stop for it to be off.
 */
enum class StopState {
    Start,
    Stop,
}
