/*
 * Creates the manuals API client. It resolves the Loader for the Retrofit[bff-api-auth] qualifier,
 * loads that Retrofit and asks it to implement ManualsApi.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import cz.prinenix.api.bff_manuals.v2.ManualsApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal suspend fun Scope.manualsApi(): ManualsApi {
    val loader: Loader = get(named(Retrofit::class.getFullName() + "[bff-api-auth]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(ManualsApi::class.java)
}
