/*
 * Returns the environment from the owner's source, which must be an EnvironmentProvider.
 */
package app.network

import app.data.remote.EnvironmentProvider

internal class ResourceFetchCoroutine(private val owner: RequestHeaderInterceptor) {

    suspend operator fun invoke() = with(owner) { (this.source as EnvironmentProvider).getEnvironment() }
}
