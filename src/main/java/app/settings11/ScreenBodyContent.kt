/*
 * Lays out the body of a screen as a full-size, vertically scrolling column on the theme
 * background, padded by the PaddingValues passed in as the first argument. The column holds a
 * heading, a caption-styled text and a plain text, each built from a string resource spaced by a
 * theme dimension. The second argument must be a Composer and the third an Int of change flags,
 * and the call always returns Unit.
 */
package app.settings11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import app.screens2.TextStyleComponents
import app.screens2.StyledText
import app.ui10.ContentSizer
import app.format.ValueHelpers
import app.alerts.AlertUtil
import app.ui9.PlainText
import app.screens2.ThemeUtils
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import design.SizeVariant
import filters.ModifierCompanion
import androidx.compose.ui.Alignment
import graphics.Color
import graphics.Shapes
import app.util.listener.Action3
import layout.Arrangement
import layout.ColumnLayout
import layout.PaddingValues
import measure.LayoutNodeApply
import node.LayoutNode2
import androidx.compose.runtime.Applier
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.ComposeDelegate

object ScreenBodyContent : Action3 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val pad = o as PaddingValues
        val composer = o1 as Composer
        val i = (o2 as Number).toInt()
        // When bits 1 and 2 of the flags are clear, 4 is added if the padding changed and 2 if
        // not; e.g. flags 16 with unchanged padding give 18, and with changed padding give 20.
        val dirty = if ((i and 6) == 0) i or (if ((composer as Composer).changed(pad)) 4 else 2) else i
        // Only 18-like flags skip: 18 and 0x13 is 18, while 20 and 0x13 is 16, so a padding change
        // always recomposes the body.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
            return Unit
        }

        val modifier = ModifierCompanion
        val backgroundColor = ThemeUtils.colors(composer).background()
        // The scroll state is remembered through the composer, so the scroll position survives
        // recomposition.
        val baseModifier = ContentSizer.verticalScroll(
            modifier.fillMaxSize().background(backgroundColor, Shapes.rectangle),
            ContentSizer.rememberScrollState(composer, 1),
            false,
            14
        )

        val startPad = ThemeUtils.dimensions(composer).medium
        val endPad = ThemeUtils.dimensions(composer).medium
        val topPad = pad.topPadding()
        val bottomPad = pad.bottomPadding()
        val composerImpl = composer as Composer
        // The replaceable group only wraps the read of SurfaceStyle.local, and end(false) closes
        // it before the column groups open.
        composerImpl.startReplaceableGroup(-1801674915)
        val surfacePad = (composerImpl.consume(SurfaceStyle.local) as Dimensions).medium
        composerImpl.end(false)
        // The bottom padding is reduced by how much the surface medium size exceeds the theme
        // medium size; e.g. bottom 16, surface 24 and theme 16 give 16 - 8 = 8, and equal sizes
        // leave it unchanged.
        val bottomPadding = bottomPad - (surfacePad - ThemeUtils.dimensions(composer).medium)

        val contentModifier = baseModifier.padding(start = startPad, top = topPad, end = endPad, bottom = bottomPadding)
        val alignment = Alignment.Start

        composerImpl.startReplaceableGroup(-483455358)
        val columnLayout = ColumnLayout.measurePolicy(Arrangement.top, alignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = LayoutNode2.factory
        val materialized = LayoutNodeApply.materializerOf(contentModifier)
        if (composerImpl.applier !is Applier<*>) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val measureSetter = LayoutNode2.setMeasurePolicy
        ComposeRuntime.update(columnLayout, measureSetter, composerImpl)
        val localMapSetter = LayoutNode2.setLocalMap
        ComposeRuntime.update(localMap, localMapSetter, composerImpl)
        val keyHashSetter = LayoutNode2.setKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ValueHelpers.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
        }
        val skippableUpdater = ComposeDelegate(composerImpl)
        // The heading, caption and plain text below are emitted as children between startContent
        // and endColumn.
        ValueHelpers.startContent(0, materialized, skippableUpdater, composerImpl, 2058660585)

        val titleText = AlertUtil.spacedString(modifier, ThemeUtils.dimensions(composerImpl).extraLarge, composerImpl, 2131886851, composerImpl)
        val size = SizeVariant.Small
        TextStyleComponents.heading(
            titleText, (ThemeUtils.colors(composerImpl).accent.value as Color).value, ThemeUtils.colors(composerImpl).secondary(),
            null, composerImpl, 48, 16
        )
        val descId2 = AlertUtil.spacedString(modifier, ThemeUtils.dimensions(composerImpl).small, composerImpl, 2131886852, composerImpl)
        StyledText.text(
            0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, ThemeUtils.typography(composerImpl).captionStyle(), descId2, null,
            null, null, null, composerImpl, null, null, false
        )
        PlainText.content(
            AlertUtil.spacedString(modifier, ThemeUtils.dimensions(composerImpl).medium, composerImpl, 2131886854, composerImpl),
            null, null, 0L, 0L, 0L, 0L, null, null, null, null, null,
            null, null, false, null, composerImpl, 0, 0, 65534
        )
        // Closes the column that holds the three texts, after the last child has been emitted.
        ValueHelpers.endColumn(composerImpl, false, true, false, false)
        return Unit
    }
}
