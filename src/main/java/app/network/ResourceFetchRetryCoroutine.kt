/*
 * Casts the owner's source to EnvironmentProvider and returns its current environment, or throws
 * ClassCastException.
 */
package app.network

import app.data.remote.EnvironmentProvider

internal class ResourceFetchRetryCoroutine(private val owner: RequestHeaderInterceptor) {

    suspend operator fun invoke() = with(owner) { (this.source as EnvironmentProvider).getEnvironment() }
}
