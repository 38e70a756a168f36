/*
 * Saves the chosen theme into the stored user preferences, sends the updated preferences to the
 * remote source, and then emits the resolved UI mode. Because the emit runs last, the state sink
 * receives the theme that was just saved.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.settings6.ThemeType
import kotlinx.coroutines.flow.first
import place.ItemRepository

class ApplyPlaybackMode(
    private val repository: ItemRepository,
    private val updatePreferences: UpdatePreferences,
    private val nextStep: EmitResolvedMode
) : SuspendHandler<ThemeType, Unit> {
    override suspend fun handle(input: ThemeType) {
        applyMode(input = input)
    }

    suspend fun applyMode(input: ThemeType) {
        // first() suspends until the repository emits, and throws NoSuchElementException if the
        // flow completes without a value.
        val preferences = repository.commission.first()

        repository.saveUserPreferences(
            preferences = preferences.copy(themeType = input)
        )
        updatePreferences.updatePreferences()

        nextStep.handle(Unit)
    }
}
