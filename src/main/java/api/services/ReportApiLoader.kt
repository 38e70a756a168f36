/*
 * Creates the ReportApi service from the Retrofit produced by a Loader resolved from the Koin
 * scope under a qualified name.
 */
package api.services

import org.koin.core.qualifier.named
import app.loader.Loader
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import cz.prinenix.api.bff.v1.ReportApi
import retrofit2.Retrofit

class ReportApiLoader(private val scope: Scope) {
    suspend fun load(): ReportApi {
        // The no-logging suffix selects a separate Loader binding from the plain bff-api-auth one
        // that the other service loaders use.
        val qualifier = named(
            Retrofit::class.getFullName() +
            "[bff-api-auth-no-logging]"
        )
        val loader = scope.get(
            Loader::class, qualifier
        ) as Loader
        return (loader.loadNext() as Retrofit).create(
            ReportApi::class.java
        )
    }
}
