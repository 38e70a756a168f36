package app.service

import androidx.lifecycle.d0_2
import androidx.lifecycle.w_2

class ExportFileLauncher(
    private val lifecycle: w_2,
    private val controller: ServiceBinding
) {
    /**
     * Collects only while the lifecycle allows, restarting collection on re-entry.
     */
    suspend fun launch() {
        d0_2.o(lifecycle) {
            ExportFileCollector(controller).collectExports()
        }
    }
}
