/*
 * Lays out a control panel in two steps chosen by mode: mode 1 gives a weighted full-width
 * UrlLinksView.Container whose first slot is a new mode 0 instance carrying the same fields and
 * whose second is DefaultSlots.content. Mode 0 centres a full-width column in its box and,
 * depending on compact, shows ControlPanels.CompactControls with theme-spaced padding or
 * ControlPanels.Controls with the content slot. Both modes test the changed flags first and may
 * skip the body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.touch

import app.compose.ComposeCalls
import app.compose.Scopes
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.LayoutWeightElement
import app.content.ContentSlot
import app.format.ValueHelpers
import app.screens2.ControlPanels
import app.ui.theme2.RpaSpacings
import app.ui.theme2.ValueFactoryHolder
import app.ui10.UrlLinksView
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * All seven values are fixed at construction; mode 1 copies the first six into its nested mode 0
 * instance unchanged.
 */
class WeightedContentLambda(
    @JvmField val compact: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val highlighted: Boolean,
    @JvmField val onPrimary: () -> Unit,
    @JvmField val onSecondary: () -> Unit,
    @JvmField val slot: ContentSlot,
    @JvmField val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (mode) {
            0 -> {
                run {
                    val boxScope = scope as BoxScope
                    val composer = composerArg as Composer
                    var flags = (changed as Number).toInt()
                    // Unless bit 2 or 4 is already set, the box scope's change state is added: 4
                    // if changed, 2 if not.
                    if ((flags and 6) == 0) {
                        flags = flags or (if (composer.changed(boxScope)) 4 else 2)
                    }
                    // Example: 16 with an unchanged scope becomes 18, which masks to 18 and skips
                    // when composer.skipping; a changed scope gives 20, masks to 16 and rebuilds
                    // the column.
                    if ((flags and 19) == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // The column fills the box width, is centred in the box and stacks its
                        // children centred on both axes.
                        val modifier = Scopes.align(boxScope, 
                            Modifier.fillMaxWidth(1f),
                            Alignment.Center
                        )
                        val horizontal = Alignment.CenterHorizontally
                        val arrangement = Arrangement.Center
                        val c = composer as Composer
                        c.startReplaceableGroup(-483455358)
                        val measurePolicy = ComposeNodes.column(arrangement, horizontal, c)
                        c.startReplaceableGroup(-1323940314)
                        val currentCompositeKeyHash = c.compoundKeyHash
                        val compositionLocalMap = c.currentCompositionLocalMap
                        val applyBlock = ComposeNodes.Constructor
                        val content = ComposeNodes.materialize(modifier, c)
                        if (c.applier !is Applier<*>) {
                            ComposeNodes.invalidApplier()
                            throw NullPointerException()
                        }
                        // Emits the layout node and applies its measure policy and locals
                        c.startReusableNode()
                        if (c.inserting) {
                            c.createNode(applyBlock)
                        } else {
                            c.useNode()
                        }
                        ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, c)
                        ComposeNodes.set(compositionLocalMap, ComposeNodes.SetResolvedCompositionLocals, c)
                        val setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash
                        if (c.inserting || c.rememberedValue() != currentCompositeKeyHash) {
                            ValueHelpers.emitGroupWithModifier(currentCompositeKeyHash, c, currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        ComposeNodes.content(content, c, 2058660585)
                        // The weight is checked before use; with 1.0 the test passes and the
                        // element below is built.
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        // Weight 1 with fill false lets the controls take up to the column's
                        // remaining height without being forced to fill it.
                        val spacerWeight = LayoutWeightElement(
                            1.0f.coerceAtMost(Float.MAX_VALUE),
                            false
                        )
                        // The compact and non-compact branches use different replace-group keys,
                        // so switching compact between compositions replaces the group instead of
                        // reusing the other branch's slots.
                        if (compact) {
                            c.startReplaceGroup(-1879150834)
                            c.startReplaceGroup(491287831)
                            val spacingLocal = ValueFactoryHolder.factoryValue
                            val spacings = c.consume(spacingLocal) as RpaSpacings
                            c.endReplaceGroup()
                            // Horizontal and vertical padding both use spacings.m, read in two
                            // separate groups; e.g. m = 16 pads 16 dp on every side of the
                            // weighted element.
                            val horizontalPadding = spacings.m
                            c.startReplaceGroup(491287831)
                            val spacings2 = c.consume(spacingLocal) as RpaSpacings
                            c.endReplaceGroup()
                            // onSecondary is passed twice, filling two of the three handler
                            // parameters that follow onPrimary.
                            ControlPanels.CompactControls(
                                androidx.compose.foundation.layout.d_2.d(
                                    spacerWeight.padding(horizontal = Dp(horizontalPadding), vertical = Dp(spacings2.m)),
                                    0.8f
                                ),
                                enabled,
                                highlighted,
                                onPrimary,
                                onSecondary,
                                onSecondary,
                                c,
                                0
                            )
                            c.endReplaceGroup()
                        } else {
                            c.startReplaceGroup(-1878329055)
                            // The non-compact branch passes the weighted element directly, without
                            // padding, together with slot and the two handlers.
                            ControlPanels.Controls(spacerWeight, enabled, slot, onPrimary, onSecondary, c, 0)
                            c.endReplaceGroup()
                        }
                        // Follows the single column emitted in either branch, after its child.
                        ValueHelpers.appendFourBooleans(c, false, true, false, false)
                    }
                    return
                }
            }
            else -> {
                run {
                    val columnScope = scope as ColumnScope
                    val composer = composerArg as Composer
                    var flags = (changed as Number).toInt()
                    if ((flags and 6) == 0) {
                        flags = flags or (if (composer.changed(columnScope)) 4 else 2)
                    }
                    if ((flags and 19) == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // The container takes weight 1 and full width in the parent column.
                        val modifier = Scopes.weight(
                            columnScope,
                            Modifier.fillMaxWidth(1.0f),
                            1f
                        )
                        // The nested instance is rebuilt on each run with mode 0 and the same
                        // fields, so the centred controls reflect the current values;
                        // ComposeCalls.lambda receives it with a fixed key and the composer.
                        UrlLinksView.Container(
                            modifier,
                            ComposeCalls.lambda(
                                -2143083892,
                                WeightedContentLambda(
                                    compact, enabled, highlighted, onPrimary, onSecondary,
                                    slot,
                                    0
                                ),
                                composer
                            ),
                            DefaultSlots.content,
                            composer,
                            432,
                            0
                        )
                    }
                    return
                }
            }
        }
    }
}
