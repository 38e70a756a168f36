package ellevel

/**
 * A user action on the wallbox selection: load the wallboxes, stop loading, or pick the wallbox at
 * [SelectPrivorio.index] of the list.
 */
sealed interface ElleVelEvent {
    object FetchWallboxes : ElleVelEvent

    object StopFetching : ElleVelEvent

    data class SelectPrivorio(val index: Int) : ElleVelEvent
}
