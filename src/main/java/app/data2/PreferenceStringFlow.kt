package app.data2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ui10.sha256Hex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A stored string preference as it changes: the value read back through the repository, or
 * defValue while none is stored. A value repeats only when the stored entry changes.
 */
class PreferenceStringFlow(
    private val data: Flow<Preferences>,
    private val key: String,
    private val defValue: String,
    private val repository: PreferencesRepository,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        data.map { it[stringPreferencesKey(key.sha256Hex())] }.distinctUntilChanged().collect { stored ->
            collector.emit(if (stored != null) repository.getStringOrNull(key, stored) else defValue)
        }
    }
}
