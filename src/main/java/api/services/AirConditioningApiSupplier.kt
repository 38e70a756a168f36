package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import retrofit2.Retrofit
import auth.logout.Scope
import reflect.ClassNameResolver

internal suspend fun Scope.airConditioningApi(): AirConditioningApi {
    // Like the garage, manuals and maps suppliers, this resolves the Retrofit registered under
    // BFF_AUTH.
    val loader: Loader = get(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(Retrofit::class), "[${BFF_AUTH}]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(AirConditioningApi::class.java)
}
