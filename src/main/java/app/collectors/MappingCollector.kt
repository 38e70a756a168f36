package app.collectors

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.data2.PreferencesRepository
import app.ui10.sha256Hex
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads one stored preference from each snapshot of the preferences store and passes it on, as
 * app.data2.FilterFlowFactory collects them: [kind] 1 a string ([defaultValue] a String), 2 a set of strings
 * ([defaultValue] a Set). The entry lives under the hashed [key], its values stored through the repository (as
 * PreferencesRepository writes them), and read back through it; with no entry [defaultValue] is passed on.
 */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val defaultValue: Any?,
    private val repository: PreferencesRepository,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val preferences = value as Preferences
        when (kind) {
            1 -> {
                val stored = preferences[stringPreferencesKey(key.sha256Hex())]
                downstream.emit(if (stored != null) repository.getStringOrNull(key, stored) else defaultValue as String)
            }
            2 -> {
                val stored = preferences[stringSetPreferencesKey(key.sha256Hex())]
                downstream.emit(stored?.map { repository.getStringOrNull(key, it) }?.toSet() ?: defaultValue as Set<*>)
            }
            else -> throw IllegalArgumentException("No MappingCollector branch for kind $kind")
        }
    }
}
