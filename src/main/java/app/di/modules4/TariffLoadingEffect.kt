/*
 * Each call resolves ServiceApiClient through the locator's ScopeResolver view and returns its
 * fetchTariff Result for the stored key.
 */
package app.di.modules4

import app.registry.ScopeResolver
import app.api.ServiceApiClient
import app.payment.fetchTariff
import app.registry.ServiceLocator

class TariffLoadingEffect(
    private val serviceLocator: ServiceLocator,
    private val tariffKey: String,
) : suspend () -> Result<Any?> {

    override suspend fun invoke(): Result<Any?> {
        val dataSource = (serviceLocator as ScopeResolver).resolve(ServiceApiClient::class)
        return dataSource.fetchTariff(tariffKey)
    }
}
