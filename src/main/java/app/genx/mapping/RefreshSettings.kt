/*
 * Fetches user preferences from the remote source and, on success, overwrites the locally saved
 * copy. Any other result is ignored, so the local preferences stay unchanged.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.flow3.SuccessResult
import app.settings6.UserPreferences
import callbacks.InCoroutine
import place.FetchUserPreferencesCoroutine
import place.ItemQuery
import place.apiSource
import place.ItemRepository

class RefreshSettings(
    private val repository: ItemRepository,
    private val dataSource: ItemQuery
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(input: Unit) {
        return fetchRemote()
    }

    suspend fun fetchRemote() {
        when (val result = dataSource.apiSource.fetch(
            FetchUserPreferencesCoroutine(dataSource)::invoke,
            InCoroutine,
            null
        )) {
            is SuccessResult<*> -> repository.saveUserPreferences(
                preferences = result.value as UserPreferences
            )

            else -> {}
        }
    }
}
