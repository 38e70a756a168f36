package app.data2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.logging.FileLogger
import app.messages.MessageFormatter
import androidx.datastore.preferences.core.stringSetPreferencesKey as StoreKey
import app.ui10.sha256Hex
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import utils.logTag
import app.ui9.StateUpdater.reportError
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey

/**
 * Every key is stored as the SHA-256 hex of the caller's key. Strings pass through remoteSource on
 * write and through localSource on read.
 */
class PreferencesRepository(
    dataStore: DataStore<Preferences>,
    private val remoteSource: CarSessionRepository,
    private val localSource: CarSessionStore
) {
    val dataStore: DataStore<Preferences> = dataStore

    /** The same store, as a field for the Java readers of the preferences' data (DemoEnabledPreference). */
    @JvmField
    val store: DataStore<Preferences> = dataStore

    /**
     * Retrieves a string value associated with the given key from the DataStore.
     *
     * If no value is found for the key, the function returns null. If reading the stored value fails,
     * the failure is logged and re-thrown, leaving its handling to the caller.
     *
     * @param key The key for the desired string value.
     * @return The stored string value, or null if not found.
     * @throws Throwable If an exception occurs while retrieving the string.
     */
    suspend fun getString(key: String): String? {
        val prefs = dataStore.data.first()
        // A missing entry returns null without calling localSource. A stored value that fails to
        // load throws instead.
        val encryptedKey = prefs.get(stringKey(key.sha256Hex()))
        return if (encryptedKey != null) {
            getStringOrNull(key, encryptedKey)
        } else {
            null
        }
    }

    /**
     * Stores a string value for the given key in the DataStore.
     *
     * The string is first passed through [setStringOrFail]. If that fails, the failure is logged and
     * re-thrown, allowing higher-level functions to handle it.
     *
     * @param key The key with which to associate the string.
     * @param value The string value to be stored.
     * @throws Throwable If [setStringOrFail] fails.
     */
    suspend fun setString(key: String, value: String) {
        // The value is processed before the edit starts, so a failure here leaves the store
        // unchanged.
        val encryptedPassword = setStringOrFail(key, value)
        dataStore.edit { prefs ->
            prefs.set(stringKey(key.sha256Hex()), encryptedPassword)
        }
    }

    /**
     * Retrieves a {@code Long} value associated with the specified key from preferences.
     *
     * This function utilizes the {@code getString()} method to obtain the string representation of the value,
     * and then attempts to convert it to a {@code Long}. If the stored value cannot be parsed into a {@code Long},
     * null is returned.
     *
     * @param key The key identifying the desired preference.
     * @return The {@code Long} value associated with the key, or null if the value is absent or invalid.
     */
    suspend fun getLong(key: String): Long? {
        // A value that cannot be parsed, such as "12a", gives null just like an absent one. A load
        // failure still throws.
        return getString(key)?.toLongOrNull()
    }

    /**
     * Saves a {@code Long} value to the preferences by converting it to its string representation.
     * The value is stored using a string encoding under the specified key.
     *
     * @param key The key used to identify the preference.
     * @param value The {@code Long} value to be stored.
     */
    suspend fun setLong(key: String, value: Long) {
        setString(key, value.toString())
    }

    /**
     * Retrieves a preference value as an observable flow.
     * This function encapsulates the observation of a preference value within a [PreferenceStringFlow].
     *
     * @param key The key used to identify the preference.
     * @param defValue The default value to use if the preference is not set.
     * @return A [PreferenceStringFlow] over the preference value.
     */
    fun observeString(key: String, defValue: String): PreferenceStringFlow {
        return PreferenceStringFlow(
            dataStore.data,
            key,
            defValue,
            this
        )
    }

    // Function to get a String set
    suspend fun getStringSet(stringToEncrypt: String): Set<String>? {
        // Each element is loaded separately. Elements that load to equal strings collapse in
        // toSet, so the result can be smaller than the stored set. An absent entry gives null and
        // an empty stored set gives an empty set.
        val prefs = dataStore.data.first()
        val encryptedStrings = prefs.get(
            StoreKey(
                stringToEncrypt.sha256Hex()
            )
        ) as Set<String>?
        var decryptedNotNullStrings: List<String>? = null
        if (encryptedStrings != null) {
            decryptedNotNullStrings = encryptedStrings.map {
                getStringOrNull(stringToEncrypt, it)
            }
        }
        return decryptedNotNullStrings?.toSet()
    }

    // Function to set a String set
    suspend fun setStringSet(stringToEncrypt: String, stringSet: Set<String>) {
        dataStore.edit { prefs ->
            prefs.set(
                StoreKey(
                    stringToEncrypt.sha256Hex()
                ),
                stringSet.map {
                    // Each element is processed inside the edit block, so a failure on any element
                    // throws out of the whole edit.
                    setStringOrFail(stringToEncrypt, it)
                }.toSet()
            )
        }
    }

    // Reads a boolean value, falling back to the default when none is stored
    suspend fun getBoolean(defaultValue: Boolean, stringToEncrypt: String): Boolean {
        // If a value of another type is stored under the same hashed name, the cast throws
        // ClassCastException rather than falling back to the default.
        var boolValue = getPrefs(stringToEncrypt) as Boolean?
        if (boolValue == null) {
            boolValue = defaultValue
        }
        return boolValue
    }

    // Reads the raw stored value for the hashed key
    suspend fun getPrefs(stringToEncrypt: String): Any? {
        val prefs = dataStore.data.first()
        // An untyped StoreKey is used, so whatever type was stored under the hashed name is
        // returned as is.
        val boolSet = prefs.asMap().get(
            StoreKey(
                stringToEncrypt.sha256Hex()
            )
        )
        return boolSet
    }

    // Stores a boolean value
    suspend fun setBoolean(value: Boolean, stringToEncrypt: String) {
        dataStore.edit { prefs ->
            prefs.set(
                booleanKey(
                    stringToEncrypt.sha256Hex()
                ),
                value
            )
        }
    }

    /**
     * Removes the string value associated with the given key from the DataStore.
     *
     * @param key The key of the string value to be removed.
     */
    suspend fun removeString(key: String) {
        // Only the string-typed entry for this key is removed.
        dataStore.edit { prefs ->
            prefs.remove(stringKey(key.sha256Hex()))
        }
    }

    /**
     * Retrieves a stored string value by passing it through [localSource].
     * If this fails, the failure is logged, reported and re-thrown.
     *
     * @param key The key the value is stored under, used in the log message.
     * @param storage The stored string value to be processed.
     * @return The processed string.
     * @throws Throwable The exception encountered while processing the stored string value.
     */
    suspend fun getStringOrNull(key: String, storage: String): String {
        // On failure, the key is logged at level 4, the error is reported, and then the original
        // error is rethrown, so callers still see it.
        return runCatching {
            localSource.handle(storage)
        }.onFailure { error ->
            FileLogger.log("*MS:" + logTag(this), 4, MessageFormatter.format("getString with key $key failed"))
            reportError(this, error)
        }.getOrThrow()
    }

    /**
     * Passes the given string value through [remoteSource] before it is stored.
     *
     * If this fails, the failure is logged, reported and re-thrown.
     *
     * @param key The key the value is stored under, used in the log message.
     * @param encryptedInput The string value to be processed.
     * @return The processed string.
     * @throws Throwable If processing fails.
     */
    suspend fun setStringOrFail(key: String, encryptedInput: String): String {
        // The same pattern as loading: the failure is logged with the key, reported, and rethrown
        // unchanged.
        return runCatching {
            remoteSource.handle(encryptedInput)
        }.onFailure { error ->
            FileLogger.log("*MS:" + logTag(this), 4, MessageFormatter.format("setString with key $key failed"))
            reportError(this, error)
        }.getOrThrow()
    }
}
