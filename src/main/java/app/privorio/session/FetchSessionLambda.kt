package app.privorio.session

import app.privorio.session.ChargingSessionRepository

/**
 * Suspend action that asks the repository for the result belonging to the given privorio id and tag.
 */
class FetchSessionLambda(
    private val repository: ChargingSessionRepository,
    private val privorioId: String,
    private val tag: String,
) {
    /**
     * Passes both the privorio id and the tag unchanged; the result type is whatever the
     * repository's fetchSession returns.
     */
    suspend operator fun invoke() = repository.fetchSession(privorioId, tag)
}
