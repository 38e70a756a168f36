/*
 * Implements BookService by reading the installation version from the injected preferences store
 * under a fixed key.
 */
package app.installation

import app.data2.PreferencesRepository
import app.vehicle.coroutines.BookService

class InstallationRepository(
    override val dataStore: PreferencesRepository
) : BookService {

    override suspend fun getInstallationVersion(): String {
        // Returns an empty string instead of null when no version is stored.
        return dataStore.getString(KEY_INSTALLATION_VERSION) ?: ""
    }

    companion object {
        private const val KEY_INSTALLATION_VERSION = "app_installation_version"
    }
}
