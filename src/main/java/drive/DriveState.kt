package drive

/**
 * The parking scenario that the car drives: INIT until one is chosen, then one of the six that the
 * scenario selection offers. TicketKt.DashedBorderByStyle picks its border by the ordinal.
 */
enum class DriveState {
    INIT,
    FORWARDS,
    BACKWARDS,
    LEFT_PARALLEL,
    RIGHT_PARALLEL,
    LEFT_PERPENDICULAR,
    RIGHT_PERPENDICULAR
}
