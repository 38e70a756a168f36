package app.flow15

/** A cache of the fuel and trip statistics screens that can be emptied (on sign-out or vehicle change). */
interface TripStatisticsReset {
    suspend fun reset()
}
