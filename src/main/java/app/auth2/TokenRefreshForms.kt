package app.auth2

import app.core.handlers.AccessToken
import app.flow3.Result
import app.screens2.mapResult

/** The log line of a refresh that the backend refused: the failed response, then the cause. */
internal const val authenticatorAuthenticateFailed = "Authenticator authenticate failed for %s: %s"

/** A token store's refresh result (a SuccessResult of [AccessToken]) mapped by [transform] to the token's value. */
@Suppress("UNCHECKED_CAST")
fun Result<*>.mapResult(transform: DataMapper): Result<String> = (this as Result<AccessToken>).mapResult<AccessToken, String>(transform)
