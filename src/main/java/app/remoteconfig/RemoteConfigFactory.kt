/*
 * Koin definition that builds a RemoteConfigProvider from the requesting scope and the stored
 * timeout, ignoring the passed parameters.
 */
package app.remoteconfig

import config.RemoteConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteConfigFactory(val timeout: Long) : (Scope, ParametersHolder) -> RemoteConfigProvider {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RemoteConfigProvider = RemoteConfigProvider(
        scope,
        timeout
    )
}
