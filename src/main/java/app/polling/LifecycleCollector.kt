package app.polling

import androidx.lifecycle.d0_2
import androidx.lifecycle.w_2

class LifecycleCollector(
    private val lifecycle: w_2,
    private val owner: LocaleManager
) {

    suspend fun run() {
        // Collection is tied to lifecycle and runs only inside the d0_2.o block.
        d0_2.o(lifecycle) {
            owner.store.localeFlow.flow.collect(LocaleCollector.instance)
        }
    }
}
