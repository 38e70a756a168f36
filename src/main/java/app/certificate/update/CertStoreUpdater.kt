package app.certificate.update

import app.ui3.UpdateObserver

/**
 * The certificate store that the update task's loader hands out: it fetches fresh fingerprints
 * in the given update mode and tells the observer the store's status when done.
 */
interface CertStoreUpdater {
    fun update(updateType: Int, observer: UpdateObserver)
}
