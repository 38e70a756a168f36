package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_maps.v2.MapsApi
import retrofit2.Retrofit
import auth.logout.Scope
import reflect.ClassNameResolver

internal suspend fun Scope.mapsV2Api(): MapsApi {
    val loader: Loader = get(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(Retrofit::class), "[${BFF_AUTH}]"))
    val retrofit: Retrofit = loader.load()
    // Same simple name as v1 and v3. The imported package selects the v2 interface.
    return retrofit.create(MapsApi::class.java)
}
