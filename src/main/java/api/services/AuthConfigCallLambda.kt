/*
 * Loads the OkHttpClient registered under the bff-api-auth qualifier and wraps it in a Retrofit
 * instance through createRetrofit.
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
 * BffRetrofitQualifier is an import alias of OkHttpClient, so the qualifier starts with
 * OkHttpClient's full name.
 */
internal suspend fun Scope.authConfigCall() =
    get<Loader>(named(BffRetrofitQualifier::class.getFullName() + "[${BFF_AUTH}]"))
        .load<BffRetrofitQualifier>()
        .let { createRetrofit(it) }
