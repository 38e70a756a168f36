package storage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * Encrypted key-value storage for credentials and pairings. Values are kept in their JSON form;
 * every call reports its failure in the [Result] instead of throwing, a missing key as
 * [SecureStorageError].
 */
interface SecureStorage {
    suspend fun contains(key: String): Boolean

    suspend fun <T> storeAsync(key: String, value: T, serializer: KSerializer<T>): Result<Unit>

    /**
     * Reads the value stored under [key] back into its type.
     */
    suspend fun <T> serializeAsync(key: String, serializer: KSerializer<T>): Result<T>

    /**
     * Reads the stored JSON text under [key] as it is.
     */
    suspend fun loadAsync(key: String): Result<String>

    suspend fun remove(key: String): Result<Unit>
}

/**
 * No value is stored under the key, or it can't be read back.
 */
class SecureStorageError(message: String, cause: Throwable? = null) : Exception(message, cause)

@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> SecureStorage.storeAsync(key: String, value: T, type: KClass<T>): Result<Unit> =
    storeAsync(key, value, serializer(type.java) as KSerializer<T>)

@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> SecureStorage.serializeAsync(key: String, type: KClass<T>): Result<T> =
    serializeAsync(key, serializer(type.java) as KSerializer<T>)

suspend inline fun <reified T> SecureStorage.storeAsync(key: String, value: T): Result<Unit> =
    storeAsync(key, value, serializer<T>())

suspend inline fun <reified T> SecureStorage.serializeAsync(key: String): Result<T> =
    serializeAsync(key, serializer<T>())
