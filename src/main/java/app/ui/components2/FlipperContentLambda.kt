/*
 * Chooses which card content to show for an overview item inside a bottom sheet, passing the
 * sheet's state, the item and the action callback to the chosen composable. Kind 0 shows the
 * prompt for an active item and the sheet otherwise, each in its own replaceable group; kind 1
 * shows the alert. The first argument of invoke is ignored.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import app.zendavo.ZendaVoOverviewItem
import app.compose3.BottomSheetScope
import app.ui9.ZendaVoAlert
import app.ui9.ZendaVoPrompt
import app.ui9.ZendaVoSheet

/**
 * View flipper content for a charging card in a bottom sheet, selected by [kind]: 0 picks the
 * prompt or the sheet by whether the card is active, 1 shows the alert.
 */
internal class FlipperContentLambda private constructor(
    private val kind: Int,
    private val sheet: BottomSheetScope,
    private val state: ZendaVoOverviewItem,
    private val onAction: (Any?) -> Unit,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Both constructors take the same three types but in a different order, so argument order
     * alone picks kind 0 (item, scope, callback) or kind 1 (scope, item, callback).
     */
    constructor(
        triggerAbove: ZendaVoOverviewItem,
        triggerBelow: BottomSheetScope,
        sheetState: (Any?) -> Unit,
    ) : this(0, triggerBelow, triggerAbove, sheetState)

    constructor(sheet: BottomSheetScope, state: ZendaVoOverviewItem, onAction: (Any?) -> Unit) : this(
        1,
        sheet,
        state,
        onAction,
    )

    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isActive = state.isActive
                    if (isActive) {
                        // Separate group keys keep the two branches' slots apart when isActive
                        // flips between recompositions.
                        composer.startReplaceableGroup(-1847941319)
                        ZendaVoPrompt(sheet.sheetState, state, onAction, composer, 64)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1847803493)
                        ZendaVoSheet(sheet.sheetState, state, onAction, composer, 64)
                        composer.endReplaceableGroup()
                    }
                }
            }
            else -> {
                // Any kind other than 0 lands here.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ZendaVoAlert(sheet.sheetState, state, onAction, composer, 64)
                }
            }
        }
    }
}
