/*
 * Sends the currently stored preferences to the remote source. A failure is logged and neither
 * thrown nor retried, so the local copy stays as saved. The save handlers call this right after
 * writing locally.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.messages.MessageFormatter
import app.logging.FileLogger
import kotlinx.coroutines.flow.first
import place.ItemQuery
import place.apiSource
import place.ItemRepository
import place.UpdateUserPreferencesCoroutine
import logging.Logger

class UpdatePreferences(
    private val repository: ItemRepository,
    private val dataSource: ItemQuery
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(input: Unit) {
        return updatePreferences()
    }

    suspend fun updatePreferences() {
        val preferences = repository.commission.first()

        val result = dataSource.apiSource.execute(
            UpdateUserPreferencesCoroutine(dataSource, preferences)::invoke
        )

        when (result) {
            is ErrorResult -> {
                // Only a fixed message is written, tagged with this class. The contents of the
                // error result are not logged.
                FileLogger.writeLog("*MS:" + Logger.tagOf(this), 4, MessageFormatter.format("Failed to update user preferences"))
            }

            else -> {}
        }
    }
}
