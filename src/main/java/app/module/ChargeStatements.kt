package app.module

import app.registry.ScopeResolver
import app.registry.ServiceLocator
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The locator's OkHttpClient definition (ApiModule): the client the module's Retrofit was built with
 * ([RetrofitFactory]: its interceptors, timeouts and HTTP cache), so calls made outside Retrofit share them.
 */
internal class ChargeStatements : (ServiceLocator) -> OkHttpClient {
    override fun invoke(serviceLocator: ServiceLocator): OkHttpClient =
        ((serviceLocator as ScopeResolver).resolve(Retrofit::class) as Retrofit).callFactory() as OkHttpClient
}
