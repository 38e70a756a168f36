/*
 * While the lifecycle is at least STARTED, collects the store's events flow into an EventCollector
 * built with the manager and 10, restarting after each stop.
 */
package app.polling

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import app.dispatch5.EventCollector

class LifecycleRefreshCollector(
    private val lifecycle: Lifecycle,
    private val owner: LocaleManager
) {

    suspend fun run() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            owner.store.readonlyEvents.collect(EventCollector(owner, 10))
        }
    }
}
