package api.services

import app.di20.createFromClient
import app.format.ValueHelpers
import app.loader.Loader
import media.BffRetrofitQualifier
import auth.logout.Scope
import reflect.ClassNameResolver

/**
 * Identical to authConfigCall except the key uses BFF_AUTH_NO_LOGGING, the name
 * authNoLoggingClient is created with.
 */
internal suspend fun Scope.authNoLoggingConfigCall() =
    get<Loader>(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(BffRetrofitQualifier::class), "[${BFF_AUTH_NO_LOGGING}]"))
        .load<BffRetrofitQualifier>()
        .let { createFromClient(it) }
