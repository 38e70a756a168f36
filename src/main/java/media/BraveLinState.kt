package media

/** The parent type of app.callback.Callback2 (the token refresh interceptor's role); it has no members. */
interface BraveLinState
