package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff.v1.GarriVia
import retrofit2.Retrofit

/**
 * Charging API loader; the qualifier pairs the Retrofit class with the "[bff-api-auth]" name.
 */
class GarriViaLoader(private val scope: rw.a_2) {
    suspend fun load(): GarriVia {
        val qualifier = ValueHelpers.classIdOfPair(
            tw.a_2.a(Retrofit::class),
            "[bff-api-auth]"
        )
        val loader = scope.a(
            null, qualifier, Loader::class
        ) as Loader
        // The loader result must be a Retrofit instance or the cast throws.
        return (loader.loadNext() as Retrofit).create(
            GarriVia::class.java
        )
    }
}
