package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_maps.v3.MapsApi
import retrofit2.Retrofit
import auth.logout.Scope
import reflect.ClassNameResolver

internal suspend fun Scope.mapsV3Api(): MapsApi {
    val loader: Loader = get(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(Retrofit::class), "[${BFF_AUTH}]"))
    val retrofit: Retrofit = loader.load()
    // Only the imported package, bff_maps.v3, tells this MapsApi apart from v2.
    return retrofit.create(MapsApi::class.java)
}
