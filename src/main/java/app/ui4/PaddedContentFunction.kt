/*
 * Composes a full-size, scrollable, background-colored column that shows a full-width header image
 * above a title text and a subtitle text. Horizontal padding and spacing come from the Dimensions
 * composition local, and top and bottom padding come from the `ContentPadding` argument. The
 * function first records whether `paddingValues` changed and skips the whole body when the
 * composer allows it. Otherwise it builds the modifier, opens a column layout node (creating it on
 * insert and reusing it afterwards), adds the image and texts, and closes the groups at the end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui4

import app.alerts.AlertUtil
import app.format.ValueHelpers
import app.screens2.AuthScreenKt
import app.screens2.StyledText
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.ui10.ContentSizer
import app.ui10.IconImage
import filters.AlignmentCompanion
import graphics.ColorPresets
import layout.Arrangements
import layout.ColumnLayout
import layout.ContentPadding
import measure.ContentScales
import runtime.NodeApplier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutNodes
import app.theme2.horizontalPadding
import app.theme2.sectionSpacing

class PaddedContentFunction(val color: Long) : Function3<ContentPadding, Composer?, Int, Unit> {
    override fun invoke(paddingValues: ContentPadding, composer: Composer?, changed: Int) {
        var changed = changed
        // When the caller gives no change bits for `paddingValues`, the composer is asked and
        // records 4 for changed or 2 for unchanged. For example, if `changed` is 16 and the value
        // is the same, it becomes 18.
        if ((changed and 6) == 0) {
            changed = (if ((composer as Composer).changed(paddingValues)) 4 else 2) or changed
        }
        // Skips only when `paddingValues` is marked unchanged and bit 16 is set: 18 and 19 gives
        // 18, so skip. A changed value gives 20, and 20 and 19 gives 16, so the body runs again.
        if ((changed and 19) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillElement = Modifier.fillMaxSize()
            val shape = ColorPresets.defaultShape
            // The scroll state comes from the composer, so the scroll position survives
            // recomposition. Scrolling is added after the fill and background.
            val scrolledModifier = ContentSizer.applyScroll(
                fillElement.background(color, shape),
                ContentSizer.rememberScroll(composer, 1),
                false,
                14
            )
            val dimensionsLocal = SurfaceStyle.localDimensions
            val composerImpl = composer as Composer
            // Start and end use the same `horizontalPadding`, so the content is padded equally on
            // both sides.
            val startPadding = (composerImpl.consume(dimensionsLocal) as Dimensions).horizontalPadding
            val endPadding = (composerImpl.consume(dimensionsLocal) as Dimensions).horizontalPadding
            val topPadding = paddingValues.topPadding()
            val bottomPadding = paddingValues.bottomPadding()
            composerImpl.startReplaceableGroup(-1801674915)
            val spacing = (composerImpl.consume(dimensionsLocal) as Dimensions).sectionSpacing
            composerImpl.endReplaceGroup()
            // The bottom inset is reduced by the difference between `spacing` and a second read of
            // `sectionSpacing` from the same local.
            val paddedModifier = scrolledModifier.padding(startPadding, topPadding, endPadding, bottomPadding - (spacing - (composerImpl.consume(dimensionsLocal) as Dimensions).sectionSpacing))
            // Column node holding the header image and the two texts
            composerImpl.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localScope = composerImpl.currentCompositionLocalMap
            val nodeFactory = LayoutNodes.constructor()
            val materializer = LayoutNodes.materializerOf(paddedModifier)
            // Node creation below requires a NodeApplier. Any other applier is passed to
            // `invalidApplier` first.
            if (!(composerImpl.applier is NodeApplier<*>)) {
                LayoutNodes.invalidApplier()
            }
            composerImpl.startNode()
            // A new node is created from the factory only while inserting. On later compositions
            // the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            LayoutNodes.set(columnMeasurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
            LayoutNodes.set(localScope, LayoutNodes.setLocals(), composerImpl)
            val setKeyHash = LayoutNodes.setKeyHash()
            // The key hash is written only on first insert or when it differs from the remembered
            // value, which avoids redundant writes.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ValueHelpers.storeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // Applies the padded, scrolled modifier to the column node before its children are
            // emitted.
            ValueHelpers.materialize(0, materializer, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            val fullWidthModifier = modifier.fillMaxWidth()
            // The header image spans the column width and scales to fill that width.
            IconImage.draw(
                AuthScreenKt.loadPainter(composerImpl, 2131231231),
                null,
                fullWidthModifier,
                null,
                ContentScales.fillWidth,
                0.0f,
                null,
                composerImpl,
                25008,
                104
            )
            // The title sits below the image, separated by `sectionSpacing`, while the subtitle
            // uses the smaller-named `itemSpacing`.
            val title = AlertUtil.spacedText(modifier, (composerImpl.consume(dimensionsLocal) as Dimensions).sectionSpacing, composerImpl, 2131888426, composerImpl)
            val typographyLocal = TypographyDefaults.localTypography
            StyledText.render(
                0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                (composerImpl.consume(typographyLocal) as Typography).titleStyle(),
                title, null, null, null, null, composerImpl, null, null, false
            )
            val subtitle = AlertUtil.spacedText(modifier, (composerImpl.consume(dimensionsLocal) as Dimensions).itemSpacing, composerImpl, 2131888424, composerImpl)
            StyledText.render(
                0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                (composerImpl.consume(typographyLocal) as Typography).bodyStyle(),
                subtitle, null, null, null, null, composerImpl, null, null, false
            )
            // Runs after the image and both texts, matching the node and groups opened before
            // them, so the children stay inside the column.
            ValueHelpers.endGroups(composerImpl, false, true, false, false)
        }
    }
}
