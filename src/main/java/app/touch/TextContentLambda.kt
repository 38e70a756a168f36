@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.touch

import androidx.compose.runtime.Composer
import app.format.ValueHelpers
import app.screens2.PrimaryActionScreens
import app.ui.theme2.ColorSchemeHolder
import app.ui.theme2.RpaColorScheme
import app.ui.theme2.RpaSpacings
import app.ui.theme2.ValueFactoryHolder
import app.ui10.LoyaltyProgramScreenKt2

/**
 * Mode 0 shows the primary action directly; any other mode places a full-width loyalty action
 * button in a box, with padding below it.
 */
class TextContentLambda(
    @JvmField val text: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (mode) {
            0 -> {
                val columnScope = scope as a0.y_2
                val composer = composerArg as Composer
                val flags = changed as Number
                // Bit 16 set with bit 1 clear means nothing changed; if the composer also allows
                // skipping, the body is skipped.
                if ((flags.toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // 390 is passed as the changed mask for the text and click arguments, so the
                    // callee can skip work when they are unchanged.
                    PrimaryActionScreens.PrimaryAction(text, onClick, composer, 390)
                }
            }
            else -> {
                val columnScope = scope as a0.y_2
                val composer = composerArg as Composer
                val flags = changed as Number
                if ((flags.toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = G0.j.d
                    val modifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1f)
                    val c = composer as Composer
                    c.startReplaceableGroup(733328855)
                    val measurePolicy = a0.r_2.c(
                        G0.a_2.d,
                        false,
                        c
                    )
                    c.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = c.P
                    val compositionLocalMap = c.currentCompositionLocalMap
                    val applyBlock = b1.i_2.b
                    val content = Z0.a0_2.k(modifier)
                    // The layout node can only be emitted through the expected applier type; any
                    // other applier aborts before a node is inserted.
                    if (c.a !is u0.f_2) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    // Emits the layout node and applies its measure policy and locals
                    c.startReusableNode()
                    // On first composition the node is created with the apply block; on
                    // recomposition the existing node is reused.
                    if (c.inserting) {
                        c.createNode(applyBlock)
                    } else {
                        c.useNode()
                    }
                    u0.e_2.Z(measurePolicy, b1.i_2.f, c)
                    u0.e_2.Z(compositionLocalMap, b1.i_2.e, c)
                    val setCompositeKeyHash = b1.i_2.i
                    // The key hash is written on insertion, or when the stored one no longer
                    // matches.
                    if (c.inserting || c.rememberedValue() != currentCompositeKeyHash) {
                        ValueHelpers.emitGroupWithModifier(currentCompositeKeyHash, c, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    ValueHelpers.invokeKeyedBlock(0, content, u0.w0_2(c), c, 2058660585)
                    val fillModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1f)
                    c.startReplaceGroup(491287831)
                    val spacingLocal = ValueFactoryHolder.factoryValue
                    val spacings = c.consume(spacingLocal) as RpaSpacings
                    c.endReplaceGroup()
                    // Medium spacing pads the left and right only; the flag 2 leaves vertical
                    // padding at its default.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(fillModifier, spacings.medium, 0f, 2)
                    c.startReplaceGroup(491287831)
                    val bottomSpacings = c.consume(spacingLocal) as RpaSpacings
                    c.endReplaceGroup()
                    // Only the bottom padding is set, to the large spacing; the mask 7 keeps
                    // start, top and end at their defaults.
                    val spacerModifier = androidx.compose.foundation.layout.a_2.o(
                        paddedModifier, 0f, 0f, 0f, bottomSpacings.large, 7
                    )
                    c.startReplaceGroup(-1195728051)
                    val colorScheme = c.consume(ColorSchemeHolder.localColorScheme) as RpaColorScheme
                    c.endReplaceGroup()
                    val buttonColor = colorScheme.buttons.primary
                    LoyaltyProgramScreenKt2.LoyaltyActionButton(
                        spacerModifier,
                        null,
                        text,
                        false,
                        buttonColor,
                        null,
                        onClick,
                        c,
                        0,
                        42
                    )
                    // This closes the groups opened for the box and its node; it must match the
                    // groups started above.
                    ValueHelpers.appendFourBooleans(c, false, true, false, false)
                }
            }
        }
    }
}
