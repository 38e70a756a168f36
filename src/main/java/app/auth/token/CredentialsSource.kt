package app.auth.token

import app.flow3.Result

/**
 * Where [ClientCredentials] gets the PKCE pair of each authorization from ([app.auth2.DefaultEventSink]
 * generates them).
 */
interface CredentialsSource {
    /** A new code verifier with its S256 challenge: a SuccessResult of [app.core.handlers.Pkce], or an ErrorResult. */
    fun generate(): Result<*>
}
