package app.certificate.update

import app.config6.Environment2

/**
 * Gives the backend environment that the app currently talks to.
 */
interface ApiService {
    suspend fun getEnvironment(): Environment2
}
