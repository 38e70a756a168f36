package app.auth.token

/** A source of the signed-in user's access token for code outside the app's own network stack (the charging SDK); [app.auth2.TokenFetcher] is the one in use. */
interface Clock2
