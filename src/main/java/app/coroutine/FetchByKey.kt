/*
 * Looks up the status for one fixed key through the ventilation repository.
 */
package app.coroutine

import solbevo.data.VentilationStatusRepository

class FetchByKey(
    private val client: VentilationStatusRepository,
    private val key: String
) {
    suspend fun invoke(): Any? = client.hasStatus(key)
}
