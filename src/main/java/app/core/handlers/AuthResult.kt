package app.core.handlers

/***
 * Holds an authorization code together with its ID token.
 */
data class AuthResult(val authorizationCode: String, val idToken: String)
