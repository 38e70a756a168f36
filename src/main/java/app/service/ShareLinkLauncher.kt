/*
 * Runs a fresh share-link collector each time the lifecycle reaches STARTED and cancels it when it
 * drops below, suspending until the lifecycle is destroyed.
 */
package app.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ShareLinkLauncher(
    private val lifecycle: Lifecycle,
    private val controller: ServiceBinding
) {
    suspend fun launch() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ShareLinkCollector(controller).collectShareLink()
        }
    }
}
