package api.services

import app.format.ValueHelpers
import app.loader.Loader
import cz.prinenix.api.bff.v1.ReportApi
import retrofit2.Retrofit

/**
 * Unlike the other loaders, this one asks for the "[bff-api-auth-no-logging]" Retrofit instance.
 */
class ReportApiLoader(private val scope: rw.a_2) {
    suspend fun load(): ReportApi {
        val qualifier = ValueHelpers.classIdOfPair(
            tw.a_2.a(Retrofit::class),
            "[bff-api-auth-no-logging]"
        )
        val loader = scope.a(
            null, qualifier, Loader::class
        ) as Loader
        // Report calls go through the client registered without logging; switching qualifiers
        // changes which client is used.
        return (loader.loadNext() as Retrofit).create(
            ReportApi::class.java
        )
    }
}
