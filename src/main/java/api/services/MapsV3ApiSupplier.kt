/*
 * Creates the version 3 MapsApi client from the Retrofit instance loaded under the
 * Retrofit[bff-api-auth] qualifier.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import cz.prinenix.api.bff_maps.v3.MapsApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * The return type is MapsApi from the bff_maps v3 package, not the v1 or v2 interface.
 */
internal suspend fun Scope.mapsV3Api(): MapsApi {
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[bff-api-auth]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(MapsApi::class.java)
}
