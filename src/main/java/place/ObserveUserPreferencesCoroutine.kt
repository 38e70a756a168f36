/*
 * Forwards every emission of the DAO's preferences flow to the collector and suspends while that
 * flow stays active. A null emission means no row is stored.
 */
package place

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ObserveUserPreferencesCoroutine(private val repo: ItemRepository) {
    suspend operator fun invoke(collector: FlowCollector<UserPreferencesEntity?>) {
        collector.emitAll(repo.dao.get().observeUserPreferences())
    }
}
