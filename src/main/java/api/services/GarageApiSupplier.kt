/*
 * Creates the garage API client from the Retrofit instance loaded under the Retrofit[bff-api-auth]
 * qualifier. It uses the same lookup as the other suppliers here.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import cz.prinenix.api.bff_garage.v2.GarageApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal suspend fun Scope.garageApi(): GarageApi {
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[bff-api-auth]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(GarageApi::class.java)
}
