/*
 * Wraps the OkHttpClient loaded under the bff-api-auth-no-logging qualifier in a Retrofit
 * instance, mirroring authConfigCall for the non-logging client.
 */
package api.services

import app.di20.HttpClientFactory.Companion.createRetrofit
import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import okhttp3.OkHttpClient as BffRetrofitQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * The qualifier is built from the BFF_AUTH_NO_LOGGING constant, so it follows any change to that
 * value.
 */
internal suspend fun Scope.authNoLoggingConfigCall() =
    get<Loader>(named(BffRetrofitQualifier::class.getFullName() + "[${BFF_AUTH_NO_LOGGING}]"))
        .load<BffRetrofitQualifier>()
        .let { createRetrofit(it) }
