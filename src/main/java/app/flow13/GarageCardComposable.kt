/*
 * Renders one of two garage list cards from a single Function3 used as composable content, chosen
 * by kind. Kind 0 treats the first argument as a LazyItemScope and shows a progress indicator
 * tagged garage_loading_card. Any other kind treats it as a nullable title and emits a layout node
 * measured by RowMeasure's row policy, holding an icon and the title text. Both paths check the
 * changed bitmask to decide whether to skip, and the row path must start the node, create or reuse
 * it, apply updates, emit children and end it, in that order.
 */
@file:OptIn(InternalComposeApi::class)

package app.flow13

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import composables.PainterResources
import app.screens2.StyledText
import composition.NodeUpdates
import kotlin.jvm.functions.Function3
import icons.IconImage
import layoutnode.LayoutNodeApply
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nodes.LayoutNodeFactory
import rowlayout.Arrangements
import rowlayout.RowMeasure
import runtime.ComposeDelegate
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.NodeUpdater
import semantics.TestTagModifier
import text.AnnotatedStringBuilder
import theme.ColorDefaults
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.ui9.ComposeHelpers

/**
 * The stored modifier goes to the tagged loading indicator or to the title text, never to the row
 * node, which uses the bare Modifier.
 */
class GarageCardComposable(
    val modifier: Modifier,
    val kind: Int, // 0 = loading card, otherwise a row with an icon and the title
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped as content argument, Composer and changed flags and are cast per
     * branch, so a wrong argument type fails with ClassCastException.
     */
    override fun invoke(first: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = first as LazyItemScope
                val composer = composer as Composer
                val changed = (changed as Number).toInt()
                // With changed = 16 the mask gives 16 and skipping is allowed; with changed = 17
                // the mask gives 17, so the indicator is recomposed.
                if ((changed and 17) == 16) {
                    composer as Composer
                    if (composer.skipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                ComposeHelpers.ProgressIndicator(
                    TestTagModifier.testTag(modifier, "garage_loading_card"),
                    composer,
                    0
                )
            }

            else -> {
                val title = first as String?
                val composer = composer as Composer
                val changed = (changed as Number).toInt()
                var tmpChanged = changed
                // When the caller leaves bits 6 unset, the title's state is computed here: 4 if
                // composer.changed(title) reports a new value, otherwise 2.
                if (changed and 6 == 0) {
                    tmpChanged = tmpChanged or if ((composer as Composer).changed(title)) 4 else 2
                }
                // Example: changed = 16 and an unchanged title give tmpChanged = 18, which matches
                // and allows a skip; a changed title gives 20, and 20 and 19 is 16, so the row is
                // rebuilt.
                if ((tmpChanged and 19) == 18) {
                    composer as Composer
                    if (composer.skipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val verticalAlignment = Alignment.CenterVertically
                val arrangement = Arrangements.start
                composer as Composer
                val spacedArrangement =
                    Arrangements.spacedBy((composer.consume(SurfaceStyle.local) as Dimensions).extraSmall)
                composer.startReplaceableGroup(693286680)
                val rowModifier = Modifier
                val measurePolicy = RowMeasure.rowMeasurePolicy(spacedArrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeConstructor = LayoutNodeFactory.constructor
                val materializedModifier = LayoutNodeApply.materializerOf(rowModifier)
                // Only a ComposeDelegate applier can host this node; any other applier reaches
                // invalidApplier and then a thrown NullPointerException, so no row is emitted.
                if (composer.applier is ComposeDelegate<*>) {
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(measurePolicy, LayoutNodeFactory.setMeasurePolicy, composer);
                    ComposeRuntime.update(localMap, LayoutNodeFactory.setLocalMap, composer);
                    val setDensity = LayoutNodeFactory.setKeyHash;
                    // The key hash held in density is written only on insertion or when it differs
                    // from the remembered value, avoiding a repeated set on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != density) {
                        NodeUpdates.setKeyHash(density, composer, density, setDensity);
                    }
                    NodeUpdates.materialize(
                        0,
                        materializedModifier,
                        NodeUpdater(composer),
                        composer,
                        2058660585
                    );
                    val carIcon = PainterResources.painterResource(composer, 2131231788)
                    IconImage.icon(carIcon, null, d_2.m(rowModifier, 20),
                        (composer.consume(ColorDefaults.local) as SemanticColors).contentColor(),
                        composer, 0x1b0, 0);
                    // A null title appends nothing, so the text receives an empty annotated string
                    // instead of failing.
                    val builder = AnnotatedStringBuilder()
                    if (title != null) {
                        builder.append(title)
                    }
                    val itemLabel = builder.build();
                    val contentColor = (composer.consume(ColorDefaults.local) as SemanticColors).contentColor();
                    val textStyle = (composer.consume(TypographyDefaults.local) as Typography).bodyStyle();
                    StyledText.text(itemLabel, modifier, textStyle, contentColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, null, composer, 0, 0, 65520);
                    NodeUpdates.endNode(composer, false, true, false, false);
                } else {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
            }
        }
        return Unit
    }
}
