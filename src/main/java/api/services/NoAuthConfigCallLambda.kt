package api.services

import app.di20.createFromClient
import app.format.ValueHelpers
import app.loader.Loader
import media.BffRetrofitQualifier
import auth.logout.Scope
import reflect.ClassNameResolver

/**
 * Like authConfigCall, but keyed by the bracketed no-auth client name instead.
 */
internal suspend fun Scope.noAuthConfigCall() =
    get<Loader>(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(BffRetrofitQualifier::class), "[${BFF_NO_AUTH}]"))
        .load<BffRetrofitQualifier>()
        .let { createFromClient(it) }

/**
 * NoAuthClientLambda.kt declares its own private copy with the same value.
 */
private const val BFF_NO_AUTH = "bff-api-no-auth"
