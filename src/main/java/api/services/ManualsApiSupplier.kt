package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_manuals.v2.ManualsApi
import retrofit2.Retrofit
import auth.logout.Scope
import reflect.ClassNameResolver

internal suspend fun Scope.manualsApi(): ManualsApi {
    // Resolved through the BFF_AUTH key, like every other API supplier here.
    val loader: Loader = get(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(Retrofit::class), "[${BFF_AUTH}]"))
    val retrofit: Retrofit = loader.load()
    return retrofit.create(ManualsApi::class.java)
}
