/*
 * Runs a token update with no code and returns the new token string, rethrowing the failure cause
 * on error and throwing for other result types.
 */
package app.auth2

import app.auth.SignInRequest
import app.auth.token.Clock2
import app.core.handlers.AccessToken
import app.flow3.ErrorResult
import app.flow3.SuccessResult

class TokenFetcher(val api: SignInRequest) : Clock2 {
    suspend fun fetchToken(): String {
        val x = api.updateTokenType(null)
        if(x is ErrorResult) throw x.cause
        if(x !is SuccessResult<*>) throw NoWhenBranchMatchedException()

        return (x.value as AccessToken).value
    }
}
