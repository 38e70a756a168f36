/*
 * Gets one manual's URL by taking the next ManualsApi from the bundle's store and asking it for
 * the held id.
 */
package app.bundle

import cz.prinenix.api.bff_manuals.v2.ManualsApi

class ManualUrlFetch(
    private val repository: ConfigBundle,
    private val manualId: String,
) {
    suspend fun fetch(): Any? {
        val source: ManualsApi = repository.store.loadNext()
        return source.getManualUrl(manualId)
    }
}
