/*
 * Resolves a key to call-services data by fetching the whole map from the loader and indexing it
 * with the upper-cased key.
 */
package app.lookup

import app.action3.SuspendHandler
import app.dealer.info.CallServicesData

class KeyLookup(val loader: LookupSource): SuspendHandler<Any?, Any?> {
    override suspend fun handle(value: Any?): Any? {
        return lookup(value as String)
    }

    suspend fun lookup(key: String): CallServicesData? {
        val updates = loader.fetchCallServices()
        // The map is fetched again on every call, and an absent key yields null.
        return updates[key.uppercase()]
    }
}
