package api.services

import app.di20.createFromClient
import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import media.BffRetrofitQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Identical to authConfigCall except the key uses BFF_AUTH_NO_LOGGING, the name
 * authNoLoggingClient is created with.
 */
internal suspend fun Scope.authNoLoggingConfigCall() =
    get<Loader>(named(BffRetrofitQualifier::class.getFullName() + "[${BFF_AUTH_NO_LOGGING}]"))
        .load<BffRetrofitQualifier>()
        .let { createFromClient(it) }
