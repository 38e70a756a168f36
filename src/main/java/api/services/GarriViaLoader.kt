/*
 * Builds the GarriVia Retrofit service by fetching the Loader that the Koin scope registers under
 * Retrofit's full class name plus "[bff-api-auth]", then creating the interface from the Retrofit
 * that loader returns next.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import cz.prinenix.api.bff.v1.GarriVia
import retrofit2.Retrofit

class GarriViaLoader(private val scope: Scope) {
    suspend fun load(): GarriVia {
        val qualifier = named(
            Retrofit::class.getFullName() +
            "[bff-api-auth]"
        )
        val loader = scope.get(
            Loader::class, qualifier
        ) as Loader
        return (loader.loadNext() as Retrofit).create(
            GarriVia::class.java
        )
    }
}
