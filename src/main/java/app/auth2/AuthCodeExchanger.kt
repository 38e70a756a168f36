/*
 * Passes the given code to the sign-in request's token update and turns a successful result into
 * the plain token string.
 */
package app.auth2

import app.auth.SignInRequest
import app.flow3.Result
import app.core.handlers.AccessToken
import app.mqtt.ManagerEventListener
import app.screens2.mapResult

class AuthCodeExchanger(val api: SignInRequest) : ManagerEventListener
{
    override suspend fun exchangeCode(code: String?) : Result<*> {
        return api.updateTokenType(code).mapResult { (it as AccessToken).value }
    }
}
