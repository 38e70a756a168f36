package api.services

import app.dispatch3.DefaultScope
import app.loader.Loader
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import retrofit2.Retrofit

/**
 * A Loader whose value [build] makes once, lazily, in [scope] on the first load; later loads give
 * the same value.
 */
internal class ScopeLoader(private val scope: Scope, private val build: suspend Scope.() -> Any?) : Loader {
    private val value = DefaultScope.instance.async(start = CoroutineStart.LAZY) { scope.build() }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> loadFirst(): T = value.await() as T

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> loadNext(): T = value.await() as T
}

/**
 * A backend API built by the Retrofit registered under BFF_AUTH, as the garage, manuals and maps
 * suppliers build theirs.
 */
internal suspend fun <T> Scope.bffApi(apiClass: Class<T>): T {
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[$BFF_AUTH]"))
    val retrofit: Retrofit = loader.loadFirst()
    return retrofit.create(apiClass)
}

/**
 * A backend API built by the Retrofit registered under bff-api-no-auth (its client adds no bearer token): the
 * sign-in's own calls (the code exchange, the token refresh), which are made before a token exists or to get one.
 */
internal suspend fun <T> Scope.bffNoAuthApi(apiClass: Class<T>): T {
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[bff-api-no-auth]"))
    val retrofit: Retrofit = loader.loadFirst()
    return retrofit.create(apiClass)
}
