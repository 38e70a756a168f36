// Stand-in for the embedded multi-charge SDK's token supplier type (the SDK's code is not available): the app's
// holder of the user's sign-in, from which the SDK's network layer takes the token for its backend calls.
package app.subscribe

interface Holder {
    /** The user's current access token, or null when signed out. */
    fun getAuthToken(): String?
}
