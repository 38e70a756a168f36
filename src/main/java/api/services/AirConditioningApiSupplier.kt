/*
 * Builds the air conditioning API client by resolving a Loader from the Koin scope, loading the
 * Retrofit instance behind it and asking Retrofit to implement the interface.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal suspend fun Scope.airConditioningApi(): AirConditioningApi {
    // The bracketed suffix is a literal copy of the BFF_AUTH value, so renaming that constant does
    // not change this lookup.
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[bff-api-auth]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(AirConditioningApi::class.java)
}
