package statehooks

/**
 * A store that drops its data when the user's session ends.
 */
interface Resettable {
    suspend fun reset()
}
