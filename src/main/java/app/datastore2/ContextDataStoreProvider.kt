/*
 * Lazily builds one preferences DataStore per provider and serves it as a read-only property
 * delegate on Context. The first read, from any Context, resolves the application context, asks
 * migrationsProvider for migrations and creates the store in the given scope. Every later read
 * returns that cached store, whatever Context it comes from.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class ContextDataStoreProvider(
    val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val migrationsProvider: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock: Any = Any()

    @Volatile
    private var cachedStore: DataStore<Preferences>? = null

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<Preferences> {
        // Lock-free fast path: the volatile field exposes a store published by another thread.
        cachedStore?.let { return it }

        return synchronized(lock) {
            // Rechecked under the lock so a thread that waited here does not create a second store
            // over the same file.
            cachedStore
                ?: run {
                    val applicationContext = thisRef.applicationContext
                    // Without a supplied corruption handler the factory's default one is used.
                    val handler = corruptionHandler
                    val migrations = migrationsProvider(applicationContext)
                    // The preferences file of this name in the app's datastore folder.
                    val dataStore =
                        PreferenceDataStoreFactory.create(handler, migrations, scope) { applicationContext.preferencesDataStoreFile(name) }
                    cachedStore = dataStore
                    dataStore
                }
        }
    }
}
