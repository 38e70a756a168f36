/*
 * Builds a ConsentsApi client on demand: get() resolves a Loader from the injected Koin scope,
 * takes its next Retrofit and has it implement the interface.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import cz.prinenix.api.bff_consents.v2.ConsentsApi
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import retrofit2.Retrofit

class ConsentsApiProvider(
    private val retrofitProvider: Scope
) {
    suspend fun get(): ConsentsApi {
        // The name is built as "retrofit2.Retrofit[bff-api-auth]", the full class name plus the
        // suffix.
        val qualifier = named(Retrofit::class.getFullName() + "[bff-api-auth]")
        val loader = retrofitProvider.get<Loader>(qualifier)
        val retrofit = loader.loadNext<Retrofit>()
        return retrofit.create(ConsentsApi::class.java)
    }
}
