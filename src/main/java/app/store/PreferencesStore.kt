package app.store

import app.data2.PreferencesRepository

/**
 * The app's shared preferences store (a Koin single): it holds the encrypted preferences
 * repository that the settings screens read and write through.
 */
class PreferencesStore(val repository: PreferencesRepository)
