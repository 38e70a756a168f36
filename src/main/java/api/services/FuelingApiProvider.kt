/*
 * Produces a FuelingApi client; it uses the same "bff-api-auth" Loader lookup as the other
 * providers here, so all of them get their Retrofit from one Loader binding.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import cz.prinenix.api.bff_fueling.v2.FuelingApi
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import retrofit2.Retrofit

class FuelingApiProvider(
    private val retrofitProvider: Scope
) {
    suspend fun get(): FuelingApi {
        val qualifier = named(Retrofit::class.getFullName() + "[bff-api-auth]")
        val loader = retrofitProvider.get<Loader>(qualifier)
        val retrofit = loader.loadNext<Retrofit>()
        return retrofit.create(FuelingApi::class.java)
    }
}
