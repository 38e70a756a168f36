/*
 * Creates the version 2 MapsApi client from the Retrofit instance loaded under the
 * Retrofit[bff-api-auth] qualifier.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import cz.prinenix.api.bff_maps.v2.MapsApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * The return type is MapsApi from the bff_maps v2 package, not the v1 or v3 interface.
 */
internal suspend fun Scope.mapsV2Api(): MapsApi {
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[bff-api-auth]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(MapsApi::class.java)
}
