package api.services

import app.di20.createFromClient
import app.format.ValueHelpers
import app.loader.Loader
import media.BffRetrofitQualifier
import auth.logout.Scope
import reflect.ClassNameResolver

/**
 * Loads the qualifier stored under the bracketed BFF_AUTH name and passes it to createFromClient.
 */
internal suspend fun Scope.authConfigCall() =
    get<Loader>(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(BffRetrofitQualifier::class), "[${BFF_AUTH}]"))
        .load<BffRetrofitQualifier>()
        .let { createFromClient(it) }
