/*
 * Exposes saving an Environment as a suspend handler that forwards its parameter to the delegate.
 * The delegate must also be an EnvironmentProvider.
 */
package app.certificate.update

import app.action3.SuspendHandler
import app.config6.Environment
import app.data.remote.EnvironmentProvider

class PinningUpdateAction(private val delegate: ApiService) : SuspendHandler<Environment, Unit> {

    override suspend fun handle(parameter: Environment): Unit = saveEnvironment(parameter)

    private suspend fun saveEnvironment(environment: Environment) {
        (delegate as EnvironmentProvider).saveEnvironment(environment)
    }
}
