/*
 * Decides whether the UI should be pushed to a stored theme. Missing preferences count as
 * Automatic, and Automatic always gives false.
 */
package app.genx.mapping

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.flow7.ValueGetter
import app.settings6.ThemeType
import thememodel.ThemeMode as SlotsUiModel
import kotlinx.coroutines.flow.firstOrNull
import place.ItemRepository
import util.toSlotsUiModel

class IsAutomaticMode(
    private val repository: ItemRepository,
    private val flow: ValueGetter
) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(input: Unit): Boolean {
        return isAutomatic()
    }

    /**
     * A true result means an explicit theme is stored whose UI model differs from the current one.
     * It does not mean the mode is automatic.
     */
    suspend fun isAutomatic(): Boolean {
        val themeType =
            repository.commission.firstOrNull()?.themeType ?: ThemeType.Automatic
        // The current UI mode is read once from the ValueGetter.
        val current = FlowHelper.current<SlotsUiModel>(flow)

        // True when an explicit theme is stored that differs from the current UI mode.
        return themeType != ThemeType.Automatic && toSlotsUiModel(themeType) != current
    }
}
