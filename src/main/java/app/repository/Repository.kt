package app.repository

/** Fetches one record by its id and status; the outcome comes back as a [Result]. */
interface Repository {
    suspend fun fetch(id: String, status: String): Result<Any?>
}
