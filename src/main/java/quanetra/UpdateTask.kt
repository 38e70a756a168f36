/*
 * Tells an update observer that its update type finished with status OK; kind 0 does nothing.
 */
package quanetra

import app.certstore.CertStoreStatus
import app.ui3.UpdateObserver

internal class UpdateTask(
        private val observer: UpdateObserver,
        private val updateType: Int,
        private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {}
            else -> observer.onUpdate(updateType, CertStoreStatus.OK)
        }
    }
}
