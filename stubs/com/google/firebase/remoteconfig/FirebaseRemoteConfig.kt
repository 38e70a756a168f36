// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central does not
// serve. No Remote Config server is reachable here: a fetch takes the values published as the system
// properties "firebase.remoteconfig.<key>" at that moment (no sooner than the minimum fetch interval after
// the previous fetch), activate() makes the last fetched values the active ones, and getBoolean answers
// from the active values, else false; getAll gives every active value.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var fetchTimeMillis = -1L

    /** Resolves once the active values have been loaded (at once: they live in memory). */
    @Synchronized
    fun ensureInitialized(): Task<FirebaseRemoteConfigInfo> =
        Tasks.forResult(FirebaseRemoteConfigInfo(fetchTimeMillis))

    /** Fetches the published values, unless the last fetch is younger than the interval given. */
    @Synchronized
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        val now = System.currentTimeMillis()
        if (fetchTimeMillis < 0 || now - fetchTimeMillis >= minimumFetchIntervalInSeconds * 1000) {
            fetched = System.getProperties().stringPropertyNames()
                .filter { it.startsWith(PROPERTY_PREFIX) }
                .associate { it.removePrefix(PROPERTY_PREFIX) to System.getProperty(it) }
            fetchTimeMillis = now
        }
        return Tasks.forResult(null)
    }

    /** Makes the last fetched values active; true when there were fetched values not yet active. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    fun getBoolean(key: String): Boolean {
        val value = valueOf(key)?.lowercase() ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when (value) {
            in TRUE_VALUES -> true
            in FALSE_VALUES -> false
            else -> DEFAULT_VALUE_FOR_BOOLEAN
        }
    }

    /** Every active value by key. */
    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = active.mapValues { (_, value) -> Value(value) }

    @Synchronized
    private fun valueOf(key: String): String? = active[key]

    private class Value(private val value: String) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
    }

    companion object {
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private const val PROPERTY_PREFIX = "firebase.remoteconfig."
        // The spellings Remote Config reads as a boolean.
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off", "")

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** One value of the config. */
interface FirebaseRemoteConfigValue {
    fun asString(): String
}

/** What is known of the last fetch: its time in milliseconds, -1 before the first. */
class FirebaseRemoteConfigInfo(val fetchTimeMillis: Long)
