package app.parking

/** A holder whose cached state can be refreshed (reset to loading) on demand; [app.auth3.TokenRefresher] is one. */
interface Refreshable : StateHolder
