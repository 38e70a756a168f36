/*
 * While the lifecycle is at least STARTED, collects the store's locale flow into the shared
 * LocaleCollector; collection is cancelled on stop and restarted on each start.
 */
package app.polling

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollector(
    private val lifecycle: Lifecycle,
    private val owner: LocaleManager
) {

    suspend fun run() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            owner.store.readonlyLocale.collect(LocaleCollector.instance as FlowCollector<Any?>)
        }
    }
}
