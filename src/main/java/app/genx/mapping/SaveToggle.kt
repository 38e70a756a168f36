/*
 * Stores the automatic wake-up flag in the user preferences, then sends the updated preferences
 * remotely.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.first
import place.ItemRepository

class SaveToggle(
    private val repository: ItemRepository,
    private val updatePreferences: UpdatePreferences
) : SuspendHandler<Boolean, Unit> {
    override suspend fun handle(input: Boolean) {
        saveToggle(isChecked = input)
    }

    suspend fun saveToggle(isChecked: Boolean) {
        val preferences = repository.commission.first()

        repository.saveUserPreferences(
            preferences = preferences.copy(automaticWakeUp = isChecked)
        )

        // Runs after the save so that UpdatePreferences reads the new flag.
        updatePreferences.updatePreferences()
    }
}
