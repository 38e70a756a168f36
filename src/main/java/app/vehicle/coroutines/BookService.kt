package app.vehicle.coroutines

import app.data2.PreferencesRepository

/**
 * The app installation's version record: the version it was installed with, and the preferences
 * where the last update version is kept.
 */
interface BookService {
    val dataStore: PreferencesRepository

    suspend fun getInstallationVersion(): String
}
