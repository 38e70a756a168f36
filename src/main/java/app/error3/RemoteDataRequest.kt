/*
 * Carries only the header map sent with a remote data request.
 */
package app.error3

data class RemoteDataRequest(
    val requestHeaders: Map<String, String>,
)
