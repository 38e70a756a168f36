package app.net.request

/** What the URL requests are bound to in Koin: the deep-link handler that opens their pages. */
interface AuthTokenSource
