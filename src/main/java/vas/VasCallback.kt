package vas

/**
 * The token-refreshing authenticator under the name the value-added services client knows it by
 * ([app.auth2.TokenRefreshInterceptor] is the one).
 */
interface VasCallback
