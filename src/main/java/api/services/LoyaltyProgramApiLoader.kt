package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import retrofit2.Retrofit

/**
 * Loyalty program API loader, resolved through the same "[bff-api-auth]" Retrofit qualifier.
 */
class LoyaltyProgramApiLoader(private val scope: rw.a_2) {
    suspend fun load(): LoyaltyProgramApi {
        val qualifier = ValueHelpers.classIdOfPair(
            tw.a_2.a(Retrofit::class),
            "[bff-api-auth]"
        )
        val loader = scope.a(
            null, qualifier, Loader::class
        ) as Loader
        // Each load call creates a new service proxy from whatever Retrofit the loader yields.
        return (loader.loadNext() as Retrofit).create(
            LoyaltyProgramApi::class.java
        )
    }
}
