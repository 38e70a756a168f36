package app.actions3

import app.flow3.ErrorResult

class RelayForwarder(
    private val owner: ResourceStartup
) {

    /**
     * Pushes the failure into this owner's cache.
     */
    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        cache.send(errorResult)
    }
}
