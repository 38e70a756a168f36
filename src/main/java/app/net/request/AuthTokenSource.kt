package app.net.request

/**
 * What the request invokers open web pages through (the sign-in and account pages); the app's
 * [app.deeplink2.DeeplinkHandler] is the one bound.
 */
interface AuthTokenSource
