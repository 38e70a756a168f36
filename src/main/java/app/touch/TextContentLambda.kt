/*
 * Renders a text-labelled action in one of two forms chosen by mode: mode 0 forwards text and
 * onClick to PrimaryActionScreens.PrimaryAction, and any other mode builds a full-width top-start
 * box holding a TouchComposables.LoyaltyActionButton. The button's padding comes from the theme
 * spacings local and its colour from the colour scheme local, each read through the composer in
 * its own replace group. Both paths check the changed flags first and may skip the whole body.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.touch

import androidx.compose.runtime.Composer
import app.format.ValueHelpers
import app.screens2.PrimaryActionScreens
import app.ui.theme2.ColorSchemeHolder
import app.ui.theme2.RpaColorScheme
import app.ui.theme2.RpaSpacings
import app.ui.theme2.ValueFactoryHolder
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier

/**
 * text and onClick are held for the instance's lifetime and reused on every recomposition; mode
 * picks the branch in invoke, and any value other than 0 takes the button branch.
 */
class TextContentLambda(
    @JvmField val text: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (mode) {
            0 -> {
                val columnScope = scope as ColumnScope
                val composer = composerArg as Composer
                val flags = changed as Number
                // Masking with 17 leaves 16 only when the 16 bit is set and the 1 bit clear; e.g.
                // flags 16 skips if the composer allows it, while 17 or 0 always calls
                // PrimaryAction.
                if ((flags.toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    PrimaryActionScreens.PrimaryAction(text, onClick, composer, 390)
                }
            }
            else -> {
                val columnScope = scope as ColumnScope
                val composer = composerArg as Composer
                val flags = changed as Number
                // Same test as mode 0: only a masked value of 16 together with composer.skipping
                // skips the box.
                if ((flags.toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    val modifier = modifierCompanion.fillMaxWidth(1f)
                    val c = composer as Composer
                    c.startReplaceableGroup(733328855)
                    val measurePolicy = ComposeNodes.box(
                        Alignment.TopStart,
                        false,
                        c
                    )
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
                    // A node is created only during insertion; on recomposition the existing node
                    // is reused and just updated by the setters that follow.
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
                    // The button gets its own full-width modifier separate from the box's, so the
                    // box stays unpadded and only the button is inset.
                    val fillModifier = modifierCompanion.fillMaxWidth(1f)
                    c.startReplaceGroup(491287831)
                    val spacingLocal = ValueFactoryHolder.factoryValue
                    val spacings = c.consume(spacingLocal) as RpaSpacings
                    c.endReplaceGroup()
                    // Horizontal inset uses spacings.m; with m = 16 the button loses 16 dp on each
                    // side.
                    val paddedModifier = fillModifier.padding(horizontal = Dp(spacings.m))
                    // The spacings local is consumed a second time in an identically keyed group
                    // for the bottom inset of spacings.l, which is added after the horizontal
                    // padding.
                    c.startReplaceGroup(491287831)
                    val bottomSpacings = c.consume(spacingLocal) as RpaSpacings
                    c.endReplaceGroup()
                    val spacerModifier = paddedModifier.padding(
                        bottom = Dp(bottomSpacings.l)
                    )
                    c.startReplaceGroup(-1195728051)
                    val colorScheme = c.consume(ColorSchemeHolder.localColorScheme) as RpaColorScheme
                    c.endReplaceGroup()
                    // Colour is read from the colour scheme local, so the button follows theme
                    // changes that replace RpaColorScheme.
                    val buttonColor = colorScheme.button.simpleFilledOnPrimary
                    TouchComposables.LoyaltyActionButton(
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
                    // Follows the button, the box's only child, matching the single node emitted
                    // here.
                    ValueHelpers.appendFourBooleans(c, false, true, false, false)
                }
            }
        }
    }
}
