/*
 * Wraps the OkHttpClient loaded under the bff-api-no-auth qualifier in a Retrofit instance through
 * createRetrofit.
 */
package api.services

import app.di20.HttpClientFactory.Companion.createRetrofit
import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import okhttp3.OkHttpClient as BffRetrofitQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal suspend fun Scope.noAuthConfigCall() =
    get<Loader>(named(BffRetrofitQualifier::class.getFullName() + "[${BFF_NO_AUTH}]"))
        .load<BffRetrofitQualifier>()
        .let { createRetrofit(it) }

/**
 * This is a file-private copy of the value in NoAuthClientLambda, and it sets the bracketed part
 * of the qualifier above.
 */
private const val BFF_NO_AUTH = "bff-api-no-auth"
