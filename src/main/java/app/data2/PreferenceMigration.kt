/*
 * Copies each shared-preferences entry into a DataStore preferences snapshot, storing it under the
 * key's sha256Hex. invoke runs migrate inside runCatching, logs a failure through StateUpdater,
 * and logs completion through FileLogger on success. Existing entries stay unless a migrated
 * hashed key overwrites them.
 */
package app.data2

import app.messages.MessageFormatter
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.logging.FileLogger
import app.ui10.sha256Hex
import app.ui9.StateUpdater
import androidx.datastore.migrations.SharedPreferencesView as CarStatus
import androidx.datastore.preferences.core.Preferences as StoreEditor

class PreferenceMigration(owner: DataSources) {

    val owner: DataSources = owner
    suspend operator fun invoke(
        sharedPreferencesMap: CarStatus,
        existingStore: StoreEditor
    ): StoreEditor {
        // The snapshot is read-only, so a mutable copy lets migrate add entries while keeping
        // those already present.
        val existingPreferences = existingStore.toMutablePreferences()
        val result = runCatching {
            migrate(sharedPreferencesMap, existingPreferences)
        }
        // The failure is logged here, before getOrThrow rethrows it, so it is recorded even though
        // the caller still gets the exception.
        result.exceptionOrNull()?.let { StateUpdater.logError(owner, it) }
        if (result.isSuccess) {
            FileLogger.log(
                "*MS:" + StateUpdater.tag(owner),
                2,
                MessageFormatter.format("shared preferences migrations are completed")
            )
        }
        return result.getOrThrow()
    }

    private suspend fun migrate(
        sharedPreferencesMap: CarStatus,
        existingPreferences: MutablePreferences
    ): StoreEditor {
        // Null values and types other than String, Boolean, Long and Set match no branch and are
        // not copied.
        sharedPreferencesMap.getAll().entries
            .forEach {
                val key = it.component1()
                val value = it.component2()

                StateUpdater.logDebug(existingPreferences) {
                    "migrating $key (${value?.javaClass?.simpleName})"
                }

                // Keys are stored hashed; strings, longs and string sets are stored encrypted
                if (value is String) {

                    val storeKey = stringPreferencesKey(key.sha256Hex())
                    val encryptedValue = owner.tracker.handle(value)
                    existingPreferences.set(storeKey, encryptedValue)
                } else if (value is Boolean) {
                    val storeKey = booleanPreferencesKey(key.sha256Hex())
                    existingPreferences.set(storeKey, value)
                } else if (value is Long) {
                    val storeKey = stringPreferencesKey(key.sha256Hex())
                    // A Long becomes its decimal text before handle, for example 42L becomes "42",
                    // so it is stored under a string key, not a long one.
                    val encryptedValue = owner.tracker.handle(value.toString())
                    existingPreferences.set(storeKey, encryptedValue)
                } else if (value is Set<*>) {
                    val storeKey =
                        stringSetPreferencesKey(key.sha256Hex())
                    // Set members that are not Strings are dropped, and toSet merges any items
                    // whose handled results are equal.
                    val encryptedValue = value.filterIsInstance<String>()
                        .map { item -> owner.tracker.handle(item) }
                        .toSet()
                    existingPreferences.set(storeKey, encryptedValue)
                }
            }
        return existingPreferences.toPreferences()
    }
}
