package app.certificate.update

import app.config6.Environment2

/**
 * Gives the backend environment that the app currently talks to.
 */
interface ApiService {
    suspend fun getEnvironment(): Environment2

    /** The same as [getEnvironment], under the name the share link builder calls it. */
    suspend fun fetchEnvironment(): Environment2 = getEnvironment()
}
