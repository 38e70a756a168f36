package callbacks

/**
 * A local store that drops its cached data; sign-out runs every one that Koin binds (the storage
 * clearers), next to the session-clearing SuspendAction steps.
 */
interface SuspendCallback {
    suspend fun execute()
}
