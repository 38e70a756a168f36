package app.polling

import androidx.lifecycle.d0_2
import androidx.lifecycle.w_2
import app.dispatch5.EventCollector

class LifecycleRefreshCollector(
    private val lifecycle: w_2,
    private val owner: LocaleManager
) {

    suspend fun run() {
        // Events are collected only within the lifecycle-bound block, each passed to
        // EventCollector with tag 10.
        d0_2.o(lifecycle) {
            owner.store.eventFlow.collect(EventCollector(owner, 10))
        }
    }
}
