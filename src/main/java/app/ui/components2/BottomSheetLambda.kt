/*
 * Adapts a composable lambda to a three-argument function whose first argument is a bottom sheet
 * scope or padding values, as fixed by kind. Each branch merges whether that argument changed into
 * the caller's bits, and skips when the masked bits show no change and the composer allows
 * skipping. Kind 0 builds a column node by hand, setting measure policy, locals, key hash and
 * modifier, then runs content in its column scope; other kinds pass the padding straight on.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose3.BottomSheetScope
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import outline.LayoutOutlines
import app.ui.layout.LayoutNodes

/**
 * Wraps [content] selected by [kind]: 0 places it in a clickable, rounded column of a bottom sheet,
 * 1 passes the scaffold padding through to it.
 */
internal class BottomSheetLambda(private val content: ComposableLambda, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val scope = p1 as BottomSheetScope
                var dirty = changed
                if ((changed and 6) == 0) {
                    // When mask 6 is clear the caller sent no answer for the scope, so it is asked
                    // here: bit 8 picks changedInstance over changed, then 4 is ORed in for a
                    // change and 2 for none.
                    dirty = dirty or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                // Example: changed 16 with an unchanged scope gives dirty 18, and 18 and 0x13 is
                // 18, so the body is skipped if the composer is skipping; a changed scope gives
                // 20, which masks to 16 and recomposes.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = SurfaceStyle.style
                    // Modifier order matters: the first padding sits outside the background and
                    // click area, insetting them from the sheet edges, while the last padding
                    // spaces the content inside the rounded box.
                    val modifier = Modifier
                        .padding(horizontal = composer.consume(spacing).medium)
                        .background(
                            composer.consume(SemanticColorDefaults.style).outline,
                            RoundedCornerShape(composer.consume(spacing).extraSmall),
                        )
                        .clickable(onClick = scope.shape)
                        .padding(composer.consume(spacing).medium)
                    // Column with top arrangement and start alignment, expanded inline
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNodes.constructor()
                    val materializer = LayoutNodes.materializerOf(modifier)
                    // Node creation below needs an Applier; otherwise invalidApplier is called first.
                    if (composer.applier !is Applier<*>) {
                        LayoutNodes.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composer)
                    LayoutNodes.set(localMap, LayoutNodes.setLocals(), composer)
                    val setCompositeKeyHash = LayoutNodes.setKeyHash()
                    // The key hash is written on first insertion or when it differs from the
                    // remembered value, so an unchanged hash triggers no write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    LayoutOutlines.applyMaterializer(0, materializer, LayoutNodes.updater(composer), composer, 2058660585)
                    // Content is invoked with the column scope as its receiver and flags 6, so it is never
                    // treated as unchanged from here.
                    content(LayoutNodes.columnScope(), composer, 6)
                    // This is the only call after content here; the groups and node started above
                    // have no other end call in this branch.
                    LayoutOutlines.endLayoutGroups(composer, false, true, false, false)
                }
            }
            else -> {
                // Every kind other than 0 lands here, and the cast throws ClassCastException for
                // anything but PaddingValues.
                val paddingValues = p1 as PaddingValues
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the bits in 0xe are forwarded, so dirty 20 reaches content as 4 and 18
                    // as 2.
                    content(paddingValues, composer, dirty and 0xe)
                }
            }
        }
    }
}
