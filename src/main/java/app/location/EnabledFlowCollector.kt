/*
 * Passes each value from the manager state's event source to a LocationUpdateCollector created
 * with kind 0.
 */
package app.location

internal class EnabledFlowCollector(private val manager: LocationUpdatesManager) {
    suspend operator fun invoke() {
        manager.state.eventSource.collect(LocationUpdateCollector(manager, 0))
    }
}
