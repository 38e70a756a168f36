package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_garage.v2.GarageApi
import retrofit2.Retrofit
import auth.logout.Scope
import reflect.ClassNameResolver

internal suspend fun Scope.garageApi(): GarageApi {
    // Looks up the Retrofit loader keyed by its class id and the bracketed BFF_AUTH name.
    val loader: Loader = get(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(Retrofit::class), "[${BFF_AUTH}]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(GarageApi::class.java)
}
