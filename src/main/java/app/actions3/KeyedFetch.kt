/*
 * Binds a store to one key so a later call queries hasStatus for it.
 */
package app.actions3

import app.airconditioning.AirConditioningStore

class KeyedFetch(private val repository: AirConditioningStore, private val key: String) {
    suspend fun invoke(): Any? = repository.hasStatus(key)
}
