// Stands in for the car SDK's secure storage (in the SDK encrypted with a key of the Android keystore), which can't be
// had here: the park-assist plug-in's keys and pairings kept as JSON in the app's private preferences.
package securestorage

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import storage.SecureStorage
import storage.SecureStorageError

class PreferencesSecureStorage(context: Context) : SecureStorage {

    private val preferences = context.getSharedPreferences("car_secure_storage", Context.MODE_PRIVATE)

    override suspend fun contains(key: String): Boolean = withContext(Dispatchers.IO) { preferences.contains(key) }

    override suspend fun <T> storeAsync(key: String, value: T, serializer: KSerializer<T>): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching { preferences.edit().putString(key, Json.encodeToString(serializer, value)).commit(); Unit }
        }

    override suspend fun <T> serializeAsync(key: String, serializer: KSerializer<T>): Result<T> =
        loadAsync(key).mapCatching { Json.decodeFromString(serializer, it) }

    override suspend fun loadAsync(key: String): Result<String> = withContext(Dispatchers.IO) {
        preferences.getString(key, null)?.let { Result.success(it) }
            ?: Result.failure(SecureStorageError("Nothing stored under $key"))
    }

    override suspend fun remove(key: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { preferences.edit().remove(key).commit(); Unit }
    }
}
