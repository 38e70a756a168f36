/*
 * Provides two hand-built Compose content lambdas, chosen by type. Type 0 renders a loading item
 * inside an animated-visibility scope. Every other type renders the fueling credits screen inside
 * scaffold padding. That screen is a scrollable column holding a title, two surface cards and a
 * row with refresh instructions and an icon. Each lambda takes its scope or padding as the first
 * argument, the Composer as the second and the changed bitmask as the third. Nodes are emitted
 * directly through the Composer, so each start call has to be matched by its end call in reverse
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.fueling

import app.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.composeutil.NodeHelpers
import app.screens2.PainterResources
import app.screens2.StringResources
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.shared.OutlinedCalls
import app.theme2.SurfaceStyle
import app.ui10.ContentSizer
import app.ui10.IconImage
import app.ui9.OrderingUtils
import app.ui9.SettingsItemComposables
import app.ui9.SpacerComposables
import com.google.android.gms.internal.measurement.SharedOutlines

/**
 * Only zero versus non-zero type matters; the companion holds one shared instance of each.
 */
class ScreenContentLambda(
    val type: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        when (type) {
            0 -> {
                first as AnimatedVisibilityScope
                val composer = second as Composer
                (third as Number).toInt()
                // The loading item is padded horizontally by the contentPadding read from the
                // local dimensions.
                val dimensionsLocal = SurfaceStyle.localDimensions
                SettingsItemComposables.TitledItem(
                    null,
                    R.string.fuel_station_screen_loading,
                    Modifier.padding(horizontal = composer.consume(dimensionsLocal).contentPadding),
                    composer,
                    0,
                    1
                )
                return Unit
            }

            else -> {
                val paddingValues = first as PaddingValues
                val composer = second as Composer
                val intValue = (third as Number).toInt()
                // If bits 2 and 4 are both clear, the composer decides: 4 if paddingValues
                // changed, else 2. For example, with intValue 0 and unchanged padding, changed
                // becomes 2.
                val changed = if ((intValue and 6) == 0) {
                    intValue or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    intValue
                }
                // Masking with 0x13 keeps bits 1, 2 and 16. For example, 18 masks to 18, so the
                // body is skipped while the composer is skipping, but 20 masks to 16 and the
                // screen recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val background = ThemeUtils.colors(composer).background()
                    val shape = RectangleShape
                    // The column fills the screen, draws the background, takes the top inset from
                    // the scaffold and adds horizontal contentPadding.
                    val modifierPadding = Modifier.fillMaxSize()
                        .background(background, shape)
                        .padding(top = paddingValues.calculateTopPadding())
                        .padding(horizontal = ThemeUtils.dimensions(composer).contentPadding)
                    val bottomInset = paddingValues.calculateBottomPadding()
                    // The local read is wrapped in its own replaceable group, which closes
                    // straight after it.
                    composer.startReplaceableGroup(-1801674915)
                    val localPadding = composer.consume(SurfaceStyle.localDimensions).contentPadding
                    composer.endReplaceableGroup()
                    // The bottom inset is reduced by the local padding and increased by the theme
                    // padding. For example, an inset of 0 dp with 16 dp local and 8 dp theme
                    // padding gives -8 dp, which the max below clamps to 0 dp.
                    val bottomSpace = bottomInset - localPadding + ThemeUtils.dimensions(composer).contentPadding
                    // The scroll state is remembered through the composer, so the scroll position
                    // survives recomposition.
                    val scrollModifier = ContentSizer.scrollable(
                        modifierPadding.padding(bottom = OrderingUtils.max(bottomSpace, Dp(0f)) as Dp),
                        ContentSizer.rememberScroll(composer, 1),
                        false,
                        14
                    )

                    // Column layout node
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalScope = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val composedModifier = modifierMaterializerOf(scrollModifier)
                    // invalidApplier throws when the composer's applier is not an Applier, so no
                    // node is emitted in that case.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // A node is created on first insertion; on recomposition the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The measure policy and composition locals are written on every pass;
                    // Updater.set only applies a value that has changed.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setKeyHash)
                    }
                    NodeHelpers.startContent(0, composedModifier, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

                    // The title string comes after a sectionSpacing spacer and is then drawn in
                    // headline style.
                    val title = OutlinedCalls.spacerThenString(
                        modifier,
                        ThemeUtils.dimensions(composer).sectionSpacing,
                        composer,
                        R.string.fuel_station_screen_fueling_credits_title,
                        composer
                    )
                    StyledText.text(
                        0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                        ThemeUtils.typography(composer).headline(), title,
                        null, null, null, null, composer, null, null, false
                    )

                    SpacerComposables.spacer(modifier.height(ThemeUtils.dimensions(composer).sectionSpacing), composer)

                    // Both cards use the surface color and the same RectangleShape and padding,
                    // differing only in their strings.
                    SettingsItemComposables.TitledItem(
                        R.string.fuel_station_screen_ongoing_vc_title,
                        R.string.fuel_station_screen_ongoing_vc_description,
                        modifier.background(ThemeUtils.colors(composer).surface(), shape)
                            .padding(ThemeUtils.dimensions(composer).contentPadding),
                        composer, 0, 0
                    )

                    SpacerComposables.spacer(modifier.height(ThemeUtils.dimensions(composer).itemSpacing), composer)

                    SettingsItemComposables.TitledItem(
                        R.string.fuel_station_screen_fueling_credits_active_title,
                        R.string.fuel_station_screen_fueling_credits_active_description,
                        modifier.background(ThemeUtils.colors(composer).surface(), shape)
                            .padding(ThemeUtils.dimensions(composer).contentPadding),
                        composer, 0, 0
                    )

                    SpacerComposables.spacer(modifier.height(ThemeUtils.dimensions(composer).sectionSpacing), composer)

                    // Row layout node
                    val rowModifier = modifier.padding(top = ThemeUtils.dimensions(composer).itemSpacing)
                    // Row children are spaced by rowSpacing and aligned to the top.
                    val horizontalArrangement = Arrangement.spacedBy(ThemeUtils.dimensions(composer).rowSpacing)
                    val verticalAlignment = Alignment.Top
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowCompositeKeyHash = composer.compoundKeyHash
                    val rowCompositionLocalScope = composer.currentCompositionLocalMap
                    val rowComposedModifier = modifierMaterializerOf(rowModifier)
                    // The column's applier check is reused, because the row is emitted through the
                    // same composer.
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowCompositionLocalScope, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowCompositeKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(rowCompositeKeyHash, composer, rowCompositeKeyHash, setKeyHash)
                    }
                    NodeHelpers.startContent(0, rowComposedModifier, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

                    // The instructions use body style in the secondary text color.
                    val refreshText = StringResources.get(composer, R.string.fuel_station_screen_refresh_instructions)
                    val bodyStyle = ThemeUtils.typography(composer).body()
                    StyledText.text(
                        0, 0, 0, 0, 65524, ThemeUtils.colors(composer).textSecondary(), 0L, 0L, 0L, null,
                        bodyStyle, refreshText, null, null, null, null, composer, null, null, false
                    )

                    // The icon has a null content description.
                    IconImage.image(
                        PainterResources.get(composer, 2131232052),
                        null, null, null, null, 0.0f, null, composer, 48, 124
                    )

                    // These helpers and the two group ends close the row and column in reverse
                    // order of opening; an unbalanced group would corrupt the composition.
                    NodeHelpers.endNodes(composer, false, true, false, false)
                    SharedOutlines.spacerAndEndNodes(modifier, ThemeUtils.dimensions(composer).contentPadding, composer, false, true)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * JvmField exposes each instance as a static field; the instances hold only type, so
         * sharing them is harmless.
         */
        @JvmField
        val animatedContent = ScreenContentLambda(0)

        @JvmField
        val paddedContent = ScreenContentLambda(1)
    }
}
