/*
 * Collects the manager state's effect source into a DispatchingCollector2 created with 7, the
 * manager and the activity reference.
 */
package app.location

import app.poi.DispatchingCollector2
import activity.ActivityRef

internal class ProviderFlowCollector(
    private val manager: LocationUpdatesManager,
    private val callback: ActivityRef
) {
    suspend operator fun invoke() {
        manager.state.effectSource.collect(DispatchingCollector2(7, manager, callback))
    }
}
