package app.actions3

import app.flow3.ErrorResult

class ThermostatForwarder(
    private val owner: SessionStartup
) {

    /**
     * Pushes the failure into the owner's cache.
     */
    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        cache.send(errorResult)
    }
}
