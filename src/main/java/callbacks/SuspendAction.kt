package callbacks

/**
 * A store or holder that drops what it keeps about the signed-in user; sign-out runs every one that
 * Koin binds, and the stores run it when their session ends.
 */
interface SuspendAction {
    suspend fun execute()
}
