/*
 * Keeps one DataStore per name in a process-wide cache, creating it through
 * CustomDriveAvailability on first request. A mutex guards the map so concurrent callers for one
 * name share a single instance. Deletion closes the store, drops it from the cache and deletes its
 * file under the same lock. Reads and updates fetch the store first, then run outside the lock.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object DataStoreManager {
    private val dataStoreMap = mutableMapOf<String, DataStore<Any>>()
    private val mutex = Mutex()

    suspend fun getDataStore(context: Context, customDriveAvailability: CustomDriveAvailability, name: String): DataStore<Any> {
        return mutex.withLock {
            dataStoreMap.getOrPut(name) {
                customDriveAvailability.createDataStore(context, name) as DataStore<Any>
            }
        }
    }

    suspend fun getValue(context: Context, customDriveAvailability: CustomDriveAvailability, name: String): Any {
        val dataStore = getDataStore(context, customDriveAvailability, name)
        // first() suspends until the store emits its current value, then returns that snapshot.
        return dataStore.data.first()
    }

    suspend fun updateData(context: Context, customDriveAvailability: CustomDriveAvailability, name: String, update: suspend (Any) -> Any): Any {
        val dataStore = getDataStore(context, customDriveAvailability, name)
        // DataStore serializes updates and returns the stored result.
        return dataStore.updateData(update)
    }

    suspend fun deleteDataStore(context: Context, customDriveAvailability: CustomDriveAvailability, name: String) {
        mutex.withLock {
            dataStoreMap[name]?.let { customDriveAvailability.closeDataStore(it) }
            // After removal, a later getDataStore call for this name creates a fresh store.
            dataStoreMap.remove(name)
            val file = customDriveAvailability.fileFor(context, name)
            file.delete()
        }
    }
}
