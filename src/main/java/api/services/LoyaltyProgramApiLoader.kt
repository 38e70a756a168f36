/*
 * Resolves the bff-api-auth Loader from the Koin scope and builds a LoyaltyProgramApi proxy from
 * the Retrofit that the loader hands back.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import retrofit2.Retrofit

class LoyaltyProgramApiLoader(private val scope: Scope) {
    suspend fun load(): LoyaltyProgramApi {
        val qualifier = named(
            Retrofit::class.getFullName() +
            "[bff-api-auth]"
        )
        val loader = scope.get(
            Loader::class, qualifier
        ) as Loader
        // Throws ClassCastException if loadNext yields anything other than a Retrofit.
        return (loader.loadNext() as Retrofit).create(
            LoyaltyProgramApi::class.java
        )
    }
}
