/*
 * Starts BackendStandIn on construction and exchanges a fixed authorization code for an access
 * token, so both are ready once the object exists. retrofit and resultRetrofit build clients on
 * that base URL that add the token to every request. They differ only in converters and call
 * adapter. scope places a Loader that returns the first kind into a Koin root scope.
 */
package app.testing

import app.loader.Loader
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.AuthorizationCodeExchangeDto
import cz.prinenix.api.bff.v1.infrastructure.ApiClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.ext.getFullName
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The demo user signed in at a started stand-in: the bearer token, the authorised Retrofit that the app binds under
 * the "[bff-api-auth]" qualifier, and a Koin scope holding it the way the app's API loaders look it up.
 */
class SignedInStandIn {
    /**
     * Property initialisers run in order, so the backend is started before accessToken's exchange
     * uses baseUrl.
     */
    val baseUrl: String = BackendStandIn.start()

    /**
     * Blocks construction until the exchange answers. The !! calls fail it if the answer has no
     * body or no token.
     */
    val accessToken: String = runBlocking {
        ApiClient(baseUrl).createService(AuthenticationApi::class.java)
            .exchangeAuthorizationCode("bearer", AuthorizationCodeExchangeDto("code", "app://callback", "verifier"))
            .body()!!.accessToken!!
    }

    /**
     * The interceptor sets the token as a Bearer Authorization header on every request. Scalars is
     * added before Moshi, so String bodies are read as plain text. Each call builds a new Retrofit
     * and OkHttpClient.
     */
    fun retrofit(moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
        }.build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /** The signed-in Retrofit of the charging (multicharge) APIs: kotlinx JSON, their calls answering a network Result. */
    fun resultRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
        }.build())
        .addCallAdapterFactory(NetworkResultAdapter)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    @OptIn(KoinInternalApi::class)
    fun scope(moshi: Moshi): Scope {
        val retrofit = retrofit(moshi)
        // Both load methods hand back the same Retrofit whatever T is asked for; the cast is
        // unchecked.
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = retrofit as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit as T
        }
        // getFullName gives the qualified class name, so the key is retrofit2.Retrofit followed by
        // [bff-api-auth].
        val qualifier = named(Retrofit::class.getFullName() + "[bff-api-auth]")
        // koinApplication creates a separate Koin instance holding only this Loader as a single,
        // without starting a global one. Its root scope is returned.
        return koinApplication { modules(module { single<Loader>(qualifier) { loader } }) }.koin.scopeRegistry.rootScope
    }
}
