/*
 * Renders one overview item either as a toggle row or as a card body, chosen by kind, with the
 * item fixed at construction. Kind 0 takes a view state holder as its argument, merges whether it
 * changed into the caller's bits, and forwards those bits to the toggle variant picked by
 * isActive, passing canConnectToContract along. Any other kind ignores the argument and stacks
 * image, status, card number, service name and overview content, with medium and small spacers
 * between.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.components2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.zendavo.ZendaVoOverviewItem
import app.compose3.ViewStateHolder
import app.theme2.SurfaceStyle
import app.ui9.Divider
import app.ui9.ToggleRow
import app.ui9.ToggleRowSecondary

/**
 * Content lambdas for a charging card item, selected by [kind]: 0 is the toggle row shown in the
 * view flipper, chosen by whether the card is active; 1 is the card body.
 */
internal class ViewFlipperLambda(
    private val state: ZendaVoOverviewItem,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val scope = p1 as ViewStateHolder
                var dirty = changed
                if ((changed and 6) == 0) {
                    // Example: with changed 16, an unchanged holder yields dirty 18, which masks
                    // to 18 under 0x13 and can skip; a changed one yields 20 and recomposes.
                    dirty = dirty or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isActive = state.isActive
                    val canConnectToContract = state.canConnectToContract
                    // Both values are read once before branching, so whichever branch runs gets
                    // the same snapshot.
                    if (isActive) {
                        composer.startReplaceableGroup(-1848234517)
                        ToggleRowSecondary(scope, canConnectToContract, composer, dirty and 0xE)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1848114547)
                        ToggleRow(scope, canConnectToContract, composer, dirty and 0xE)
                        composer.endReplaceableGroup()
                    }
                }
            }
            else -> {
                // The card body depends only on state captured at construction, so only the
                // caller's bits decide skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = state
                    ZendaVoImage(item.zendaVoImageRequest, composer, 8)
                    val modifier = Modifier
                    val spacing = SurfaceStyle.style
                    Divider.Spacer(modifier.height(composer.consume(spacing).medium), composer)
                    ZendaVoStatus(item.isActive, composer, 0)
                    Divider.Spacer(modifier.height(composer.consume(spacing).small), composer)
                    CardNumberText(item, composer, 8)
                    ServiceNameText(item, composer, 8)
                    Divider.Spacer(modifier.height(composer.consume(spacing).medium), composer)
                    OverviewContent(item, composer, 8)
                }
            }
        }
    }
}
