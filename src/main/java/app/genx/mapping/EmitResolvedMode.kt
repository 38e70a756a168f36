/*
 * Reads the first stored theme and pushes its UI model to the state sink. Later preference changes
 * are not observed here.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.flow7.EmitHandler
import app.settings6.ThemeType
import kotlinx.coroutines.flow.firstOrNull
import place.ItemRepository
import util.toSlotsUiModel

class EmitResolvedMode(
    private val repository: ItemRepository,
    private val stateSink: EmitHandler
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(input: Unit) {
        emitResolvedMode()
    }

    suspend fun emitResolvedMode() {
        // firstOrNull yields null when the flow completes empty, so an absent preferences object
        // falls back to Automatic.
        val themeType =
            repository.commission.firstOrNull()?.themeType ?: ThemeType.Automatic

        stateSink(
            toSlotsUiModel(themeType)
        )
    }
}
