/*
 * Resolves a DependencyProvider through the locator cast to ScopeResolver and returns its
 * provide() result. A locator that is not a ScopeResolver throws ClassCastException.
 */
package navigation.actions

import app.registry.ServiceLocator
import coupon.DependencyProvider
import app.registry.ScopeResolver

class SuspendedDependencyLookup(private val serviceLocator: ServiceLocator) {
    suspend fun lookup(): Result<Any> {
        val provider = (serviceLocator as ScopeResolver).resolve(DependencyProvider::class)
        return provider.provide()
    }
}
