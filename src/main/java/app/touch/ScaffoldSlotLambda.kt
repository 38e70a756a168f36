/*
 * Supplies two fixed scaffold slot bodies selected by mode: mode 0 shows
 * ConnectionScreens.LoadingIndicator in a column scope, and mode 1 lays out a top-aligned,
 * horizontally centred column filling its box with a centred, localized description text. Each
 * invocation receives the scope, the Composer and a changed-flags number, first decides whether
 * the composer may skip the body, then emits content through that composer. The two shared
 * instances carry no state besides mode, so every caller can reuse them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.touch

import androidx.compose.foundation.layout.fillMaxSize
import app.compose.Scopes
import androidx.compose.runtime.Composer
import app.format.ValueHelpers
import app.screens2.ConnectionScreens
import client.LocalizedStrings
import app.typography.RpaTypography
import app.theme2.TypographyDefaults
import app.ui.theme2.ColorSchemeHolder
import app.ui.theme2.RpaColorScheme
import app.ui10.RpaInfoColors
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.theme2.body

/**
 * The three arguments arrive untyped and are cast inside invoke; passing the wrong scope type for
 * the chosen mode throws a ClassCastException.
 */
class ScaffoldSlotLambda(@JvmField val mode: Int) : Function3<Any?, Any?, Any?, Unit> {
    companion object {
        @JvmField
        val rpaScaffold = ScaffoldSlotLambda(0)

        @JvmField
        val fuSiScaffold = ScaffoldSlotLambda(1)
    }

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (mode) {
            0 -> {
                val columnScope = scope as ColumnScope
                val composer = composerArg as Composer
                // With flags 16 the masked value is 16, so the body is skipped if
                // composer.skipping; with 17, 0 or any value lacking the 16 bit the mask gives
                // something else and the indicator is emitted.
                val flags = changed as Number
                // Skip when nothing relevant changed and the composer allows skipping
                if ((flags.toInt() and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ConnectionScreens.LoadingIndicator(composer, 6)
                }
            }
            else -> {
                val boxScope = scope as BoxScope
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // Only when neither the 2 nor the 4 bit is set does it ask the composer whether
                // boxScope changed, recording 4 for changed and 2 for unchanged, so the skip test
                // below always sees one of them.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(boxScope)) 4 else 2)
                }
                // Example: incoming 16 with an unchanged scope becomes 18, and 18 and 19 is 18, so
                // the group is skipped when allowed; a changed scope gives 20, masking to 16, and
                // the column is rebuilt; incoming 0 becomes 2 and never skips.
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Scopes.align(boxScope, Modifier.fillMaxSize(), Alignment.TopCenter)
                    val horizontal = Alignment.CenterHorizontally
                    val arrangement = Arrangement.Top
                    val c = composer as Composer
                    c.startReplaceableGroup(-483455358)
                    val measurePolicy = ComposeNodes.column(arrangement, horizontal, c)
                    c.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = c.compoundKeyHash
                    val compositionLocalMap = c.currentCompositionLocalMap
                    val applyBlock = ComposeNodes.Constructor
                    val content = ComposeNodes.materialize(modifier, c)
                    // Guards node creation: if the composer's applier is not an Applier,
                    // invalidApplier runs and the throw ends the call before any node is started.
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
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current compound key hash, so a reused node with an
                    // unchanged hash skips this step.
                    if (c.inserting || c.rememberedValue() != currentCompositeKeyHash) {
                        ValueHelpers.emitGroupWithModifier(currentCompositeKeyHash, c, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeNodes.content(content, c, 2058660585)
                    val description = LocalizedStrings.localize("drive_activation_park_in_loading_indicator_description", c)
                    // The body style comes from the TypographyDefaults.style local, so the
                    // description follows whatever RpaTypography the surrounding theme provides.
                    val textStyle = (c.consume(TypographyDefaults.style) as RpaTypography).body()
                    c.startReplaceGroup(-1195728051)
                    val colorScheme = c.consume(ColorSchemeHolder.localColorScheme) as RpaColorScheme
                    c.endReplaceGroup()
                    RpaInfoColors.HtmlText(
                        description,
                        textStyle,
                        null,
                        null,
                        0,
                        false,
                        0,
                        colorScheme.text.secondary,
                        TextAlign.Center,
                        c,
                        0,
                        124
                    )
                    // One such call follows each layout node this body emits, after that node's
                    // children.
                    ValueHelpers.appendFourBooleans(c, false, true, false, false)
                }
            }
        }
    }
}
