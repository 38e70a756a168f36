/*
 * Creates the version 1 MapsApi client from the Retrofit instance loaded under the
 * Retrofit[bff-api-auth] qualifier.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import cz.prinenix.api.bff.v1.MapsApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * The return type is MapsApi from the v1 package, distinct from the same-named v2 and v3 types.
 */
internal suspend fun Scope.mapsV1Api(): MapsApi {
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[bff-api-auth]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(MapsApi::class.java)
}
