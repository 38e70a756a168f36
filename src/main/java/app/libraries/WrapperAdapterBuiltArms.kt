package app.libraries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlin.reflect.KType

/**
 * The roles of WrapperAdapter.kt that callers build (that file is left out of the build: R8 merged some thirty
 * library helpers into it, Play services, Gson, WorkManager, okio and Compose internals under made-up names).
 * [type] selects the role and [base] holds what the role works on:
 * - 10: the barcode scanner's holder (app.barcode.BarcodeAnalyzer creates ML Kit's scanner once and keeps it in [base]);
 * - 5: a key-value store over the map in [base] (the plugin's app details storage in app.di41.ServiceDefinitions):
 *   [read], [write], [contains] and [remove], each reporting its failure in the Result.
 * Other roles are not built.
 */
open class WrapperAdapter {

    /** Selects the role of this instance. */
    val type: Int

    /** The object that the selected role works on. */
    var base: Any? = null

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(base: Any?, delegate: Int) {
        this.type = delegate
        this.base = base
    }

    @Suppress("UNCHECKED_CAST")
    private val map: MutableMap<String, Any?> get() = base as MutableMap<String, Any?>

    /** Removes the value stored under [key]. */
    suspend fun remove(key: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { map.remove(key); Unit }
    }

    /** Tells whether a value is stored under [key]. */
    suspend fun contains(key: String): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching { map.containsKey(key) }
    }

    /** Reads the value stored under [key]; fails at once when [type] has no serializer. */
    suspend fun read(key: String, type: KType): Result<Any?> {
        checkSerializable(key, type)?.let { return Result.failure(it) }
        return withContext(Dispatchers.IO) { runCatching { map[key] } }
    }

    /** Stores [value] under [key]; fails at once when [type] has no serializer. */
    suspend fun write(key: String, value: Any?, type: KType): Result<Unit> {
        checkSerializable(key, type)?.let { return Result.failure(it) }
        return withContext(Dispatchers.IO) { runCatching { map[key] = value } }
    }

    private fun checkSerializable(key: String, type: KType): Throwable? = try {
        EmptySerializersModule().serializer(type)
        null
    } catch (e: SerializationException) {
        SerializationException("$key: $type is not serializable / has no Serializer", e)
    }
}
