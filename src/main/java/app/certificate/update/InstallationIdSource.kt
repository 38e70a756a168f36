package app.certificate.update

/**
 * Gives the id of this app installation, sent with every backend request.
 */
interface InstallationIdSource {
    suspend fun getInstallationId(): String
}
