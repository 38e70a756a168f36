package app.environment

import okhttp3.Authenticator

/**
 * The authenticator of the authorised BFF clients: it answers an authentication challenge with a refreshed access
 * token ([app.auth2.TokenRefreshInterceptor] is the one bound).
 */
interface AuthSettings : Authenticator
