package app.actions3

import app.flow3.ErrorResult

class ThermostatPowerForwarder(
    private val owner: SessionStartup
) {

    /**
     * Passes the error to the network client's check-and-show.
     */
    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        networkClient.checkAndShow(errorResult)
    }
}
