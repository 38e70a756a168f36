/*
 * Resolves the bff-api-auth Loader from the Koin scope and turns its next Retrofit into a
 * TripStatisticsApi implementation.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import cz.prinenix.api.bff.v1.TripStatisticsApi
import retrofit2.Retrofit

class TripStatisticsApiLoader(private val scope: Scope) {
    suspend fun load(): TripStatisticsApi {
        val qualifier = named(
            Retrofit::class.getFullName() +
            "[bff-api-auth]"
        )
        // The scope lookup and both casts run on every load call, and nothing is cached between
        // calls.
        val loader = scope.get(
            Loader::class, qualifier
        ) as Loader
        return (loader.loadNext() as Retrofit).create(
            TripStatisticsApi::class.java
        )
    }
}
