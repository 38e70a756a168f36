package app.ui3

import app.certstore.CertStoreStatus

/** Told when a certificate store update of the given type has finished, with the store's status. */
fun interface UpdateObserver {
    fun onUpdate(updateType: Int, status: CertStoreStatus)
}
