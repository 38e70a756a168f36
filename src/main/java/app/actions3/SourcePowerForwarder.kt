/*
 * Shows an error result through the controller's powerSource and serves as the onError of the
 * controller's state flow.
 */
package app.actions3

import app.flow3.ErrorResult

class SourcePowerForwarder(
    private val owner: AirConditionerController
) {

    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        powerSource.checkAndShow(errorResult)
    }
}
