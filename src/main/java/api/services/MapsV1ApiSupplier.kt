package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff.v1.MapsApi
import retrofit2.Retrofit
import auth.logout.Scope
import reflect.ClassNameResolver

internal suspend fun Scope.mapsV1Api(): MapsApi {
    val loader: Loader = get(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(Retrofit::class), "[${BFF_AUTH}]"))
    val retrofit: Retrofit = loader.load()
    // All three MapsApi versions come from a BFF_AUTH-keyed Retrofit. This is the v1 interface.
    return retrofit.create(MapsApi::class.java)
}
