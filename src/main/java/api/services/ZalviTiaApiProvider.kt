package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_car_configurator.v3.ZalviTiaApi
import injection.Scope
import reflection.ClassNameResolver
import retrofit2.Retrofit

/**
 * Builds the version 3 car configurator API from the Retrofit instance registered under the auth
 * qualifier.
 */
class ZalviTiaApiProvider(
    private val retrofitProvider: Scope
) {
    suspend fun get(): ZalviTiaApi {
        // The qualifier pairs the Retrofit class id with the auth tag, so a Retrofit bound without
        // that tag is not picked.
        val qualifier = ValueHelpers.classIdOfPair(ClassNameResolver.resolve(Retrofit::class), "[bff-api-auth]")
        val loader = retrofitProvider.get(null, qualifier, Loader::class)
        val retrofit = loader.loadNext()
        return retrofit.create(ZalviTiaApi::class.java)
    }
}
