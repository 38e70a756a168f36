package app.cleanup

/**
 * A store of user data that is wiped when the user's data is cleared (e.g. on logout).
 */
interface DataCleaner {
    suspend fun deleteNotice()
}
