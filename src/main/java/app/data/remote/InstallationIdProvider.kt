/*
 * Returns the stored installation id, or on the first call creates a random UUID. That path stores
 * a fixed string under app_installation_version, then stores the new id.
 */
package app.data.remote

import app.certificate.update.InstallationIdSource
import app.data2.PreferencesRepository
import java.util.UUID

class InstallationIdProvider(
    private val store: PreferencesRepository,
) : InstallationIdSource {

    override suspend fun getInstallationId(): String {
        return store.getString("app_installation_id")
            ?: UUID.randomUUID().toString().also {
                store.setString("app_installation_version", "7.8.2")
                store.setString("app_installation_id", it)
            }
    }
}
