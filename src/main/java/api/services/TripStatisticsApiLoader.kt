package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff.v1.TripStatisticsApi
import retrofit2.Retrofit

/**
 * Trip statistics use the same "[bff-api-auth]" Retrofit instance as the maintenance and charging
 * APIs.
 */
class TripStatisticsApiLoader(private val scope: rw.a_2) {
    suspend fun load(): TripStatisticsApi {
        val qualifier = ValueHelpers.classIdOfPair(
            tw.a_2.a(Retrofit::class),
            "[bff-api-auth]"
        )
        val loader = scope.a(
            null, qualifier, Loader::class
        ) as Loader
        // Retrofit.create returns a proxy implementing the interface, built from the loaded
        // instance.
        return (loader.loadNext() as Retrofit).create(
            TripStatisticsApi::class.java
        )
    }
}
