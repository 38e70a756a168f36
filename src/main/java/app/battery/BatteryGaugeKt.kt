/*
 * Draws a battery gauge using Compose runtime calls directly. BatteryGauge fills in omitted
 * arguments from its defaults mask and folds per-argument change bits into dirty words. It clamps
 * the charge and target percentages, turns them into sweep angles, and picks colors by charge
 * state. It then sets up the optional pulse and background animations and remembers a
 * GaugeDrawLambda that sits on a column layout node. Inside that column it calls
 * BatteryGaugeInnerContent, repacking its change bits into that function's slot layout so
 * unchanged arguments need no fresh comparison. Every replaceable group, node and restart group
 * must be closed in the order it was opened, on every branch, or the composer's slot table falls
 * out of step.
 */
@file:JvmName("BatteryGaugeKt")

package app.battery

import android.content.res.Configuration
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.animation.Animations
import app.animation.CubicBezierEasing
import app.animation.InfiniteTransition
import app.animation.TweenSpec
import app.colors.BlendModeFilters
import app.colors.Color2
import app.colors.ColorUtils
import app.colors.LinearGradient
import app.colors.TintFilter
import app.common.CommonLambda
import app.common.ValuePair
import app.compose.helpers.ComposeGroupHelpers
import app.compose.lambda.ComposableLambda
import app.compose.runtime.Applier
import app.compose.runtime.ComposeLocalKey
import app.compose.runtime.ComposeRuntime
import app.compose.runtime.Composer
import app.compose.runtime.ComposerConstants
import app.compose.runtime.ComposerEmpty
import app.compose.runtime.ComposerImpl
import app.compose.runtime.CompositionLocalMap
import app.compose.runtime.ScopeUpdateRecord
import app.compose.runtime.SkippableUpdater
import app.draw.DrawScope
import app.draw.DrawStyleStroke
import androidx.compose.ui.Alignment
import filters.AlignmentCompanion
import app.filters.HorizontalAlignment
import androidx.compose.ui.Modifier
import filters.ModifierCompanion
import app.filters.VerticalAlignment
import app.functions.Function0
import app.functions.Function1
import app.interaction.ClickableRole
import app.layout.LayoutNodeApply
import app.layout.MeasurePolicy
import app.layout.builders.ArrangementSpec
import app.layout.builders.Arrangements
import app.layout.builders.BoxPolicies
import app.layout.builders.ColumnPolicies
import app.layout.builders.RowPolicies
import app.layout.nodes.ComposeUiNode
import app.layout.nodes.LayoutNodeFactory
import app.layout.nodes.NodeSetter
import app.ranges.IntRangeStep
import app.screens2.ComposeScreens2
import app.screens2.IconButtonWithBadge
import app.screens2.PainterResources
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.screens2.TravelDataMapper
import app.test.TestTagModifier
import app.text.TextStyle
import app.theme2.DimensionDefaults
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.ui10.ColorAnimator
import app.ui10.IconImage
import app.ui9.DensityUtils
import app.ui9.RangeUtils
import app.ui9.Spacers

/**
 * Range 0..100 step 1; batteryPercent is always clamped into it, and its first value, 0, is the
 * battery percent used when that argument is omitted.
 */
@JvmField
val DefaultPercentRange = IntRangeStep(0, 100, 1)

/**
 * Used as percentRange when that argument is omitted, and its last value, 100, is the default
 * targetPercent.
 */
@JvmField
val DefaultTargetRange = IntRangeStep(0, 100, 1)

/**
 * Lays out the text and controls inside the gauge. With showSecondaryUnits true it shows the
 * title, then a row holding the minus button, the charge text with an optional bolt icon and the
 * plus button, then the secondary line. Otherwise it stacks title, charge text and secondary line
 * in primaryText color, and accentColor, showCharging, both button flags and both callbacks go
 * unused. changed carries one three-bit slot per argument, starting at bit 1 in argument order:
 * title is 0x6, details 0x30, onMinus 0x30000000.
 */
fun BatteryGaugeInnerContent(
    title: String,
    details: String,
    secondaryLine: String,
    showSecondaryUnits: Boolean,
    accentColor: Long,
    showCharging: Boolean,
    showPlusButton: Boolean,
    showMinusButton: Boolean,
    onPlus: Function0,
    onMinus: Function0,
    composerParam: Composer,
    changed: Int
) {
    val composer = composerParam as ComposerImpl
    // Opens the restart group that endRestartGroup closes at the bottom; every path through the
    // body must reach that call.
    composer.startRestartGroup(342629092)
    var dirty: Int
    // A slot is filled only when the caller left it zero. composer.changed compares the argument
    // with the value stored from the last composition and gives 4 for different or 2 for same,
    // shifted into that argument's slot.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(details)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(secondaryLine)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(showSecondaryUnits)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedLong(accentColor)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(showCharging)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(showPlusButton)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(showMinusButton)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPlus)) 67108864 else 33554432)
    }
    // The last slot is folded into a val so both branches below read the finished word.
    val dirtyFull = if ((0x30000000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onMinus)) 536870912 else 268435456)
    } else {
        dirty
    }
    // 306783378 is 0x12492492. The body is skipped only when bit 0 is clear, every one of the ten
    // slots carries its 'same' bit, and the composer is in a skipping pass. Any argument whose
    // slot has only the 4 bit forces the body to run.
    if ((dirtyFull and 0x12492493) == 306783378 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modifierCompanion: ModifierCompanion = ModifierCompanion.instance
        // Each layout sits in its own replaceable group with a distinct key, so flipping
        // showSecondaryUnits replaces the whole subtree instead of mixing slots from both layouts.
        if (showSecondaryUnits) {
            composer.startReplaceableGroup(886708567)
            val titleStyle: TextStyle = ThemeUtils.typography(composer).labelStyle()
            StyledText.text(
                0, 0, (dirtyFull and 0xe) or 0x180, 0, 65528, 0L, 0L, 0L, 0L,
                TestTagModifier.testTag(modifierCompanion, "battery_gauge_title"), titleStyle, title,
                null, null, null, null, composer, null, null, false
            )
            Spacers.spacer(
                androidx.compose.foundation.layout.d_2.m(modifierCompanion, ThemeUtils.dimensions(composer).smallSpacing),
                composer
            )
            // The row places its three children (the minus box, the text row and the plus box)
            // with spaceBetween and centers them vertically.
            val rowModifier: Modifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            val centerVertically: VerticalAlignment = AlignmentCompanion.centerVertically
            val spaceBetween: ArrangementSpec = Arrangements.spaceBetween
            // Row holding the minus button, the charge text and the plus button
            composer.startReplaceableGroup(693286680)
            val rowPolicy: MeasurePolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val nodeFactory: LayoutNodeFactory = ComposeUiNode.nodeFactory
            val rowContent: ComposableLambda = LayoutNodeApply.materializerOf(rowModifier)
            // The applier type is checked once here, and the result is reused for every node
            // emitted below.
            val hasValidApplier = composer.applier is Applier
            if (!hasValidApplier) {
                ComposeRuntime.invalidApplier()
            }
            // startReusableNode, then createNode on first insertion or useNode on later passes,
            // keeps one layout node per group. The same sequence repeats for each box and row
            // below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: NodeSetter = ComposeUiNode.setMeasurePolicy
            ComposeRuntime.updateNode(rowPolicy, setMeasurePolicy, composer)
            val setLocalMap: NodeSetter = ComposeUiNode.setLocalMap
            ComposeRuntime.updateNode(rowLocalMap, setLocalMap, composer)
            val setCompositeKeyHash: NodeSetter = ComposeUiNode.setCompositeKeyHash
            // The composite key hash is written only when the node is new or the stored hash
            // differs, so an unchanged node is not updated on every pass.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeGroupHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            ComposeGroupHelpers.invokeSkippableUpdate(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            val minusPadding: Modifier = androidx.compose.foundation.layout.a_2.o(
                modifierCompanion, ThemeUtils.dimensions(composer).largeSpacing, 0.0f, 0.0f, 0.0f, 14
            )
            // Shared by the minus and plus boxes. A hidden button still gets this size argument;
            // only its alpha argument drops to 0, and its clickable flag follows the matching show
            // flag.
            val buttonBoxSize = 64f
            // showMinusButton is passed twice: it chooses the alpha argument (1 or 0) and it is
            // handed in beside onMinus and ClickableRole(0).
            val minusBoxModifier: Modifier = androidx.compose.foundation.a_2.e(
                ComposeScreens2.alpha(
                    androidx.compose.foundation.layout.d_2.m(minusPadding, buttonBoxSize),
                    if (showMinusButton) 1.0f else 0.0f
                ),
                showMinusButton, ClickableRole(0), onMinus, 2
            )
            val center: Alignment = AlignmentCompanion.center
            composer.startReplaceableGroup(733328855)
            val minusBoxPolicy: MeasurePolicy = BoxPolicies.boxMeasurePolicy(center, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val minusKeyHash = composer.compoundKeyHash
            val minusLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val minusContent: ComposableLambda = LayoutNodeApply.materializerOf(minusBoxModifier)
            if (!hasValidApplier) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.updateNode(minusBoxPolicy, setMeasurePolicy, composer)
            ComposeRuntime.updateNode(minusLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != minusKeyHash) {
                ComposeGroupHelpers.updateCompositeKeyHash(minusKeyHash, composer, minusKeyHash, setCompositeKeyHash)
            }
            ComposeGroupHelpers.invokeSkippableUpdate(0, minusContent, SkippableUpdater(composer), composer, 2058660585)
            val iconSize = 26f
            // iconSize is shared by both icon buttons; the minus button receives showMinusButton
            // and onMinus.
            IconButtonWithBadge.iconButton(
                2131231695,
                ((dirtyFull shr 24) and 0x70) or 0x180 or ((dirtyFull shr 12) and 0x1c00),
                0,
                TestTagModifier.testTag(androidx.compose.foundation.layout.d_2.m(modifierCompanion, iconSize), "minus_button"),
                onMinus, composer, showMinusButton
            )
            // Closes the minus box's groups and node before the text row opens.
            ComposeGroupHelpers.endNodeGroups(composer, false, true, false, false)
            // The inner row keeps the charge text and the optional bolt icon side by side,
            // arranged from the start.
            composer.startReplaceableGroup(693286680)
            val textRowPolicy: MeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val textRowKeyHash = composer.compoundKeyHash
            val textRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val textRowContent: ComposableLambda = LayoutNodeApply.materializerOf(modifierCompanion)
            if (!hasValidApplier) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.updateNode(textRowPolicy, setMeasurePolicy, composer)
            ComposeRuntime.updateNode(textRowLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != textRowKeyHash) {
                ComposeGroupHelpers.updateCompositeKeyHash(textRowKeyHash, composer, textRowKeyHash, setCompositeKeyHash)
            }
            ComposeGroupHelpers.invokeSkippableUpdate(0, textRowContent, SkippableUpdater(composer), composer, 2058660585)
            val chargeStyle: TextStyle = ThemeUtils.typography(composer).headlineStyle()
            val chargeModifier: Modifier = TestTagModifier.testTag(modifierCompanion, "battery_gauge_charge")
            // Shifting by 3 moves details' slot from 0x30 to 0x6 and accentColor's slot from
            // 0x6000 to 0xc00; the two masks then pick both out for the charge text call.
            val shiftedDirty = dirtyFull shr 3
            StyledText.text(
                0, 0, (shiftedDirty and 0xe) or 0x180 or (shiftedDirty and 0x1c00), 0, 65520, accentColor, 0L, 0L, 0L,
                chargeModifier, chargeStyle, details, null, null, null, null, composer, null, null, false
            )
            // The optional bolt sits in its own replaceable group, so whether it is present does
            // not shift the slots of what follows.
            composer.startReplaceableGroup(1538890525)
            if (showCharging) {
                val boltModifier: Modifier = TestTagModifier.testTag(
                    androidx.compose.foundation.layout.d_2.m(
                        androidx.compose.foundation.layout.a_2.o(
                            modifierCompanion, ThemeUtils.dimensions(composer).tinySpacing, 0.0f, 0.0f, 0.0f, 14
                        ),
                        28f
                    ),
                    "battery_gauge_bolt"
                )
                // The tint is a TintFilter for accentColor with mode 5. On API 29 and above the
                // platform filter comes from BlendModeFilters; below that a PorterDuffColorFilter
                // is built from the color converted to ARGB and the mode mapped through
                // ColorUtils.toPorterDuffMode.
                IconImage.image(
                    PainterResources.painterResource(composer, 2131231373), null, boltModifier, null, null, 0.0f,
                    TintFilter(
                        accentColor, 5,
                        if (Build.VERSION.SDK_INT >= 29) BlendModeFilters.instance.create(accentColor, 5)
                        else PorterDuffColorFilter(ColorUtils.toArgb(accentColor), ColorUtils.toPorterDuffMode(5))
                    ),
                    composer, 48, 56
                )
            }
            ComposeGroupHelpers.endNodeGroups(composer, false, false, true, false)
            composer.end(false)
            // Mirrors the minus box with two differences: the large spacing is passed in the third
            // padding position rather than the first, and alpha wraps the clickable modifier
            // instead of sitting inside it.
            val plusBoxModifier: Modifier = ComposeScreens2.alpha(
                androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.m(
                        androidx.compose.foundation.layout.a_2.o(
                            modifierCompanion, 0.0f, 0.0f, ThemeUtils.dimensions(composer).largeSpacing, 0.0f, 11
                        ),
                        buttonBoxSize
                    ),
                    showPlusButton, ClickableRole(0), onPlus, 2
                ),
                if (showPlusButton) 1.0f else 0.0f
            )
            composer.startReplaceableGroup(733328855)
            val plusBoxPolicy: MeasurePolicy = BoxPolicies.boxMeasurePolicy(center, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val plusKeyHash = composer.compoundKeyHash
            val plusLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val plusContent: ComposableLambda = LayoutNodeApply.materializerOf(plusBoxModifier)
            if (!hasValidApplier) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.updateNode(plusBoxPolicy, setMeasurePolicy, composer)
            ComposeRuntime.updateNode(plusLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != plusKeyHash) {
                ComposeGroupHelpers.updateCompositeKeyHash(plusKeyHash, composer, plusKeyHash, setCompositeKeyHash)
            }
            ComposeGroupHelpers.invokeSkippableUpdate(0, plusContent, SkippableUpdater(composer), composer, 2058660585)
            IconButtonWithBadge.iconButton(
                2131231757,
                ((dirtyFull shr 21) and 0x70) or 0x180 or ((dirtyFull shr 9) and 0x1c00),
                0,
                TestTagModifier.testTag(androidx.compose.foundation.layout.d_2.m(modifierCompanion, iconSize), "plus_button"),
                onPlus, composer, showPlusButton
            )
            // The first call closes the plus box and the second closes the outer row that holds
            // the three children.
            ComposeGroupHelpers.endNodeGroups(composer, false, true, false, false)
            ComposeGroupHelpers.endNodeGroups(composer, false, true, false, false)
            Spacers.spacer(
                androidx.compose.foundation.layout.d_2.m(modifierCompanion, ThemeUtils.dimensions(composer).mediumSpacing),
                composer
            )
            val rangeStyle: TextStyle = ThemeUtils.typography(composer).labelStyle()
            StyledText.text(
                0, 0, ((dirtyFull shr 6) and 0xe) or 0x180, 0, 65528, 0L, 0L, 0L, 0L,
                TestTagModifier.testTag(modifierCompanion, "battery_gauge_range"), rangeStyle, secondaryLine,
                null, null, null, null, composer, null, null, false
            )
            // Closes the replaceable group opened for this layout.
            composer.end(false)
        } else {
            // Simpler layout. Typography, colors and dimensions are read straight from their
            // composition locals rather than through ThemeUtils, and both spacers use
            // mediumSpacing.
            composer.startReplaceableGroup(889481517)
            val localTypography: ComposeLocalKey = TypographyDefaults.LocalTypography
            val titleStyle: TextStyle = (composer.consume(localTypography) as Typography).labelStyle()
            val localColors: ComposeLocalKey = SemanticColorDefaults.LocalColors
            // Title and charge text both use primaryText here, so the accent color from the caller
            // has no effect in this layout.
            val titleColor = (composer.consume(localColors) as SemanticColors).primaryText()
            val titleModifier: Modifier = TestTagModifier.testTag(modifierCompanion, "battery_gauge_title")
            StyledText.text(
                0, 0, (dirtyFull and 0xe) or 0x180, 0, 65520, titleColor, 0L, 0L, 0L, titleModifier, titleStyle, title,
                null, null, null, null, composer, null, null, false
            )
            val localDimensions: ComposeLocalKey = DimensionDefaults.LocalDimensions
            Spacers.spacer(
                androidx.compose.foundation.layout.d_2.m(
                    modifierCompanion, (composer.consume(localDimensions) as Dimensions).mediumSpacing
                ),
                composer
            )
            val chargeStyle: TextStyle = (composer.consume(localTypography) as Typography).headlineStyle()
            StyledText.text(
                0, 0, ((dirtyFull shr 3) and 0xe) or 0x180, 0, 65520,
                (composer.consume(localColors) as SemanticColors).primaryText(), 0L, 0L, 0L,
                TestTagModifier.testTag(modifierCompanion, "battery_gauge_charge"), chargeStyle, details,
                null, null, null, null, composer, null, null, false
            )
            Spacers.spacer(
                androidx.compose.foundation.layout.d_2.m(
                    modifierCompanion, (composer.consume(localDimensions) as Dimensions).mediumSpacing
                ),
                composer
            )
            val rangeStyle: TextStyle = (composer.consume(localTypography) as Typography).labelStyle()
            StyledText.text(
                0, 0, ((dirtyFull shr 6) and 0xe) or 0x180, 0, 65528, 0L, 0L, 0L, 0L,
                TestTagModifier.testTag(modifierCompanion, "battery_gauge_range"), rangeStyle, secondaryLine,
                null, null, null, null, composer, null, null, false
            )
            composer.end(false)
        }
    }
    // A non-null scope gets a block built from the same arguments and the caller's original
    // changed word, so a later recomposition of just this scope can call the function again.
    val scope: ScopeUpdateRecord? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = GaugeContentRestart(
            title, details, secondaryLine, showSecondaryUnits, accentColor, showCharging,
            showPlusButton, showMinusButton, onPlus, onMinus, changed
        )
    }
}

/**
 * Composable entry point for the gauge. changed holds the slots for modifier through isCharging
 * (ten slots from bit 1), and changed1 holds those for showSecondaryUnits through onMinus.
 * defaults has bit i set when the i-th argument, counting modifier as 0, was omitted; modifier
 * itself has no default handling.
 */
fun BatteryGauge(
    modifier: Modifier,
    batteryPercent: Int,
    lowThreshold: Int,
    noWarningThreshold: Int,
    targetPercent: Int,
    percentRange: IntRangeStep,
    fullTitle: String,
    detailsText: String,
    secondaryDetailsText: String,
    isCharging: Boolean,
    showSecondaryUnits: Boolean,
    animate: Boolean,
    showTargetMarkers: Boolean,
    onPlus: Function0,
    onMinus: Function0,
    composerParam: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Copied into vars so default values can replace the arguments, and so the restart block at
    // the end receives the resolved values.
    var batteryPercent = batteryPercent
    var lowThreshold = lowThreshold
    var noWarningThreshold = noWarningThreshold
    var targetPercent = targetPercent
    var isCharging = isCharging
    var showSecondaryUnits = showSecondaryUnits
    var animate = animate
    var showTargetMarkers = showTargetMarkers
    val composer = composerParam as ComposerImpl
    composer.startRestartGroup(-360649466)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // For batteryPercent, targetPercent and percentRange, an omitted argument is marked 'same'
    // (16, 8192 or 65536) without asking the composer. Its slot is cleared later, once the default
    // is applied.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composer.changedInt(batteryPercent)) 32 else 16)
    }
    // The other omitted arguments get both bits of their slot (0x180, 0xc00 and so on), which also
    // passes the 'same' test in the skip check.
    val lowThresholdDefault = defaults and 4
    if (lowThresholdDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInt(lowThreshold)) 256 else 128)
    }
    val noWarningDefault = defaults and 8
    if (noWarningDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInt(noWarningThreshold)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changedInt(targetPercent)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changedInstance(percentRange)) 131072 else 65536)
    }
    val titleDefault = defaults and 0x40
    if (titleDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(fullTitle)) 1048576 else 524288)
    }
    val detailsDefault = defaults and 0x80
    if (detailsDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(detailsText)) 8388608 else 4194304)
    }
    val secondaryDefault = defaults and 0x100
    if (secondaryDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(secondaryDetailsText)) 67108864 else 33554432)
    }
    val chargingDefault = defaults and 0x200
    if (chargingDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isCharging)) 536870912 else 268435456)
    }
    // dirty1 uses the same three-bit slots, starting at bit 1, for the last five arguments.
    val unitsDefault = defaults and 0x400
    var dirty1: Int
    if (unitsDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changedBoolean(showSecondaryUnits)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val animateDefault = defaults and 0x800
    if (animateDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedBoolean(animate)) 32 else 16)
    }
    val markersDefault = defaults and 0x1000
    if (markersDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedBoolean(showTargetMarkers)) 256 else 128)
    }
    val plusDefault = defaults and 0x2000
    if (plusDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        // The test is written negated, but the result matches the other slots: 2048 when onPlus is
        // a different instance and 1024 when it is the same one.
        dirty1 = dirty1 or (if (!composer.changedInstance(onPlus)) 1024 else 2048)
    }
    val minusDefault = defaults and 0x4000
    if (minusDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (!composer.changedInstance(onMinus)) 8192 else 16384)
    }
    var rangeValue: IntRangeStep
    var titleValue: String
    var detailsValue: String
    var secondaryValue: String
    var plusAction: Function0
    var minusAction: Function0
    // 9362 is 0x2492, so skipping also needs every one of the five slots in dirty1 to carry its
    // 'same' bit. When the body is skipped, the passed values are kept only so the restart block
    // can be built.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        rangeValue = percentRange
        titleValue = fullTitle
        detailsValue = detailsText
        secondaryValue = secondaryDetailsText
        plusAction = onPlus
        minusAction = onMinus
    } else {
        // Default values are computed between startDefaults and endDefaults, which lets the
        // composer tell whether they must be recomputed on a later pass.
        composer.startDefaults()
        val empty: ComposerEmpty = ComposerConstants.empty
        // When bit 0 of changed is set and the composer reports the defaults still valid, the
        // defaults group is skipped. The passed arguments are used as they are, and only the slots
        // of the omitted percent arguments are cleared.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            dirty = if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty
            titleValue = fullTitle
            detailsValue = detailsText
            secondaryValue = secondaryDetailsText
            plusAction = onPlus
            minusAction = onMinus
            rangeValue = percentRange
        } else {
            // Default parameter values
            if ((defaults and 2) != 0) {
                // Default battery percent is DefaultPercentRange.first, 0.
                batteryPercent = DefaultPercentRange.first
                dirty = dirty and 0x70.inv()
            }
            if (lowThresholdDefault != 0) {
                // With these defaults, percentages at or below 20 count as low and those at or
                // below 10 get the second warning color; see the color choice below.
                lowThreshold = 20
            }
            if (noWarningDefault != 0) {
                noWarningThreshold = 10
            }
            if ((defaults and 0x10) != 0) {
                // Default target is DefaultTargetRange.last, 100. With the default range and
                // markers shown, the plus button then starts hidden and the minus button shown.
                targetPercent = DefaultTargetRange.last
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
                rangeValue = DefaultTargetRange
            } else {
                rangeValue = percentRange
            }
            // The three text arguments become empty strings when omitted.
            secondaryValue = ""
            if (titleDefault != 0) {
                titleValue = ""
            } else {
                titleValue = fullTitle
            }
            detailsValue = if (detailsDefault != 0) "" else detailsText
            if (secondaryDefault == 0) {
                secondaryValue = secondaryDetailsText
            }
            // Omitted flags all become false, which turns off the charging colors, the full inner
            // layout, the background animation and the target markers.
            if (chargingDefault != 0) {
                isCharging = false
            }
            if (unitsDefault != 0) {
                showSecondaryUnits = false
            }
            if (animateDefault != 0) {
                animate = false
            }
            if (markersDefault != 0) {
                showTargetMarkers = false
            }
            // An omitted callback is replaced by a CommonLambda(9) kept in the composer's
            // remembered slot. The same instance is therefore handed to the inner content on every
            // pass, and its changedInstance check keeps reporting 'same'.
            if (plusDefault != 0) {
                composer.startReplaceableGroup(-71379459)
                var remembered = composer.rememberedValue()
                if (remembered == empty) {
                    remembered = CommonLambda(9)
                    composer.updateRememberedValue(remembered)
                }
                plusAction = remembered as Function0
                composer.end(false)
            } else {
                plusAction = onPlus
            }
            if (minusDefault != 0) {
                composer.startReplaceableGroup(-71378339)
                var remembered = composer.rememberedValue()
                if (remembered == empty) {
                    remembered = CommonLambda(9)
                    composer.updateRememberedValue(remembered)
                }
                minusAction = remembered as Function0
                composer.end(false)
            } else {
                minusAction = onMinus
            }
        }
        composer.endDefaults()
        // batteryPercent is clamped into 0..100 whatever range was passed, while targetPercent is
        // clamped into rangeValue.
        val percent = RangeUtils.coerceInRange(batteryPercent, DefaultPercentRange)
        val target = RangeUtils.coerceInRange(targetPercent, rangeValue)
        // The charge sweep is the percentage of a full turn, and the target sweep is the remaining
        // share taken negative. Percent 45 gives 162 degrees; target 80 gives (100 - 80) / 100 *
        // -360 = -72 degrees; target 100 gives a zero target sweep.
        val chargeSweep = percent / 100.0f * 360
        val targetSweep = (100 - target) / 100.0f * -360
        val chargeColor: Long
        // Charging always uses ChargingPrimary. Otherwise, with lowThreshold 20 and
        // noWarningThreshold 10, percent 50 gives ChargingPrimary, 15 gives ChargingLowPrimary,
        // and 8 or 10 gives ChargingZeroPrimary. Each color read sits in its own keyed group so
        // the branch taken can change between passes.
        if (!isCharging && percent <= lowThreshold) {
            if (percent > noWarningThreshold) {
                composer.startReplaceableGroup(-71361371)
                chargeColor = GaugeColor.ChargingLowPrimary.resolve(composer)
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-71359643)
                chargeColor = GaugeColor.ChargingZeroPrimary.resolve(composer)
                composer.end(false)
            }
        } else {
            composer.startReplaceableGroup(-71363899)
            chargeColor = GaugeColor.ChargingPrimary.resolve(composer)
            composer.end(false)
        }
        val primary = GaugeColor.ChargingPrimary
        // The pulse always uses ChargingPrimary at 0.6 alpha, independent of chargeColor.
        val pulseColor = Color2.withAlpha(primary.resolve(composer), 0.6f)
        val localColors: ComposeLocalKey = SemanticColorDefaults.LocalColors
        val trackColor = (composer.consume(localColors) as SemanticColors).trackColor()
        val unitsBackground = GaugeColor.UnitsBackground.resolve(composer)
        val textColor: Long
        // Text color priority: the target color when markers are shown, then ChargingPrimary while
        // charging, else the same color as the charge arc. The last branch opens and closes an
        // empty group so every branch leaves one group behind.
        if (showTargetMarkers) {
            composer.startReplaceableGroup(-71350264)
            textColor = (composer.consume(localColors) as SemanticColors).targetColor()
            composer.end(false)
        } else if (isCharging) {
            composer.startReplaceableGroup(-71348411)
            textColor = primary.resolve(composer)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-71347546)
            composer.end(false)
            textColor = chargeColor
        }
        val unitsColor: Long
        // Both branches open a group and leave it to the single end call after the if, so exactly
        // one group is closed whichever branch ran.
        if (showSecondaryUnits) {
            composer.startReplaceableGroup(-71345179)
            unitsColor = GaugeColor.UnitsPrimary.resolve(composer)
        } else {
            composer.startReplaceableGroup(-71343963)
            unitsColor = GaugeColor.UnitsSecondary.resolve(composer)
        }
        composer.end(false)
        // All stroke widths come from DensityUtils.dpToPx(24). The inner stroke is a third of it
        // and the pulse can grow to three quarters: a 72 px stroke gives 24 px and 54 px.
        val strokeWidth = DensityUtils.dpToPx(24)
        val innerStrokeWidth = strokeWidth * 0.33333334f
        val pulseMax = 0.75f * strokeWidth
        // This group spans both branches, so the transition and animation created only while
        // charging with units shown keep a stable slot position. Otherwise the pulse width is 0.
        composer.startReplaceableGroup(-71335598)
        val pulseWidth: Float
        // The pulse width animates from 0 to pulseMax on a 1200 ms tween with a cubic easing and
        // repeats without end for as long as this branch keeps composing.
        if (isCharging && showSecondaryUnits) {
            val pulseTransition: InfiniteTransition =
                Animations.rememberInfiniteTransition("gaugePulseTransition", composer, 0)
            val easing = CubicBezierEasing(0.4f, 0.0f, 0.6f)
            pulseWidth = (Animations.animateFloat(
                pulseTransition, 0.0f, pulseMax,
                Animations.infiniteRepeatable(TweenSpec(1200, 0, easing), 2, 4),
                "gaugePulseAnimation", composer, 28728, 0
            ).state.value as Number).toFloat()
        } else {
            pulseWidth = 0.0f
        }
        composer.end(false)
        val backgroundColor: Long
        // With animate set, the background cycles between the background color and a highlight
        // made by compositing overlay over surface. Otherwise it is the plain background color.
        if (animate) {
            composer.startReplaceableGroup(2084241048)
            val backgroundTransition: InfiniteTransition =
                Animations.rememberInfiniteTransition("gaugeBackgroundTransition", composer, 0)
            val highlight = ColorUtils.compositeOver(
                (composer.consume(localColors) as SemanticColors).overlay(),
                (composer.consume(localColors) as SemanticColors).surface()
            )
            backgroundColor = (ColorAnimator.animateColor(
                backgroundTransition, (composer.consume(localColors) as SemanticColors).background(), highlight,
                Animations.infiniteRepeatable(Animations.tween(800, 200, null, 4), 2, 4), composer
            ).state.value as Color2).value
            composer.end(false)
        } else {
            composer.startReplaceableGroup(2084939540)
            backgroundColor = (composer.consume(localColors) as SemanticColors).background()
            composer.end(false)
        }
        // Stroke styles captured by the draw lambda. roundStroke differs from outerStroke only in
        // its third argument, and pulseStroke follows the animated pulse width.
        val outerStroke = DrawStyleStroke(strokeWidth, 0.0f, 0, 0, null, 26)
        val roundStroke = DrawStyleStroke(strokeWidth, 0.0f, 1, 0, null, 26)
        val trackStroke = DrawStyleStroke(strokeWidth, 0.0f, 0, 0, null, 30)
        val innerStroke = DrawStyleStroke(innerStrokeWidth, 0.0f, 0, 0, null, 30)
        val pulseStroke = DrawStyleStroke(pulseWidth, 0.0f, 0, 0, null, 30)
        // Gauge width is 80% of the screen width, kept between 290 and 390
        val gaugeWidth = RangeUtils.coerceBetween(
            ((composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp * 0.8).toInt(),
            290, 390
        )
        val centerArrangement: ArrangementSpec = Arrangements.center
        val centerHorizontally: HorizontalAlignment = AlignmentCompanion.centerHorizontally
        // a_2.k receives half of pulseMax converted with pxToDp, and d_2.j receives gaugeWidth. A
        // 411 dp wide screen gives 328; a 320 dp screen gives 256, raised to 290; a 600 dp screen
        // gives 480, capped at 390.
        val gaugeModifier: Modifier = androidx.compose.foundation.layout.d_2.j(
            androidx.compose.foundation.layout.a_2.k(modifier, DensityUtils.pxToDp(pulseMax / 2)),
            gaugeWidth.toFloat()
        )
        composer.startReplaceableGroup(-71264009)
        // Kotlin's or on Booleans evaluates both sides, so every changed* call here runs on each
        // pass, and the composer's stored comparison values are read and written in the same order
        // every time. The dirty and dirty1 tests fold in slots that already report 'different' for
        // isCharging, animate and showSecondaryUnits.
        val drawInputsChanged = ((dirty and 0x70000000) == 536870912) or
            (((dirty1 and 0x70) == 32) or composer.changedFloat(strokeWidth) or composer.changedFloat(innerStrokeWidth)) or
            ((dirty1 and 0xe) == 4) or
            composer.changedLong(pulseColor) or composer.changedInstance(pulseStroke) or
            composer.changedLong(backgroundColor) or composer.changedInstance(trackStroke) or
            composer.changedFloat(chargeSweep) or composer.changedFloat(targetSweep) or
            composer.changedInstance(outerStroke)
        // (dirty1 and 0x380) == 256 covers showTargetMarkers; the remaining checks cover the
        // colors and strokes the draw lambda captures.
        val invalid = ((dirty1 and 0x380) == 256) or
            (composer.changedLong(chargeColor) or drawInputsChanged or composer.changedLong(trackColor) or
                composer.changedInstance(roundStroke) or composer.changedLong(unitsBackground) or
                composer.changedInstance(innerStroke) or composer.changedLong(unitsColor))
        // A new GaugeDrawLambda replaces the remembered one when any captured input changed or
        // nothing is stored yet. Otherwise the old instance is reused, and the draw modifier
        // receives the same lambda.
        var drawBlock = composer.rememberedValue()
        if (invalid || drawBlock == empty) {
            drawBlock = GaugeDrawLambda(
                animate, strokeWidth, innerStrokeWidth, isCharging, showSecondaryUnits, pulseColor, pulseStroke,
                backgroundColor, trackStroke, chargeSweep, targetSweep, outerStroke, chargeColor, trackColor,
                roundStroke, unitsBackground, innerStroke, unitsColor, showTargetMarkers
            )
            composer.updateRememberedValue(drawBlock)
        }
        val drawLambda = drawBlock as Function1
        composer.end(false)
        val drawModifier: Modifier = androidx.compose.ui.draw.a_2.a(gaugeModifier, drawLambda)
        // Column holding the inner content, centered both ways, built on the modifier returned for
        // the draw lambda.
        composer.startReplaceableGroup(-483455358)
        val columnPolicy: MeasurePolicy = ColumnPolicies.columnMeasurePolicy(centerArrangement, centerHorizontally, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
        val nodeFactory: LayoutNodeFactory = ComposeUiNode.nodeFactory
        val columnContent: ComposableLambda = LayoutNodeApply.materializerOf(drawModifier)
        if (composer.applier !is Applier) {
            ComposeRuntime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.updateNode(columnPolicy, ComposeUiNode.setMeasurePolicy, composer)
        ComposeRuntime.updateNode(columnLocalMap, ComposeUiNode.setLocalMap, composer)
        val setCompositeKeyHash: NodeSetter = ComposeUiNode.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeGroupHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        ComposeGroupHelpers.invokeSkippableUpdate(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
        val canIncrease: Boolean
        // Buttons appear only when markers are shown and rangeValue leaves room. With 0..100,
        // target 100 shows only minus, target 0 shows only plus, and anything in between shows
        // both.
        if (showTargetMarkers && target < rangeValue.last) {
            canIncrease = true
        } else {
            canIncrease = false
        }
        val canDecrease = showTargetMarkers && target > rangeValue.first
        // Repacks slots for the inner content. Title, details and secondary text sit at bits 19-27
        // of dirty and move down 18 to 0x6..0x180. showSecondaryUnits moves up 9 from 0x6 to
        // 0xc00, and isCharging moves down 12 from bits 28-29 to 0x30000. onPlus and onMinus move
        // up 15 to 0x6000000 and 0x30000000. The slots for textColor and the two button flags stay
        // zero, so the inner function compares those itself.
        val shiftedDirty1 = dirty1 shl 15
        BatteryGaugeInnerContent(
            titleValue, detailsValue, secondaryValue, showSecondaryUnits, textColor, isCharging,
            canIncrease, canDecrease, plusAction, minusAction, composer,
            ((dirty shr 18) and 0x3fe) or ((dirty1 shl 9) and 0x1c00) or ((dirty shr 12) and 0x70000) or
                (0xe000000 and shiftedDirty1) or (shiftedDirty1 and 0x70000000)
        )
        // Closes the column node and its groups.
        ComposeGroupHelpers.endNodeGroups(composer, false, true, false, false)
    }
    // The restart block captures the resolved values, defaults included, together with the
    // original changed, changed1 and defaults words.
    val scope: ScopeUpdateRecord? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = GaugeRestart(
            modifier, batteryPercent, lowThreshold, noWarningThreshold, targetPercent, rangeValue,
            titleValue, detailsValue, secondaryValue, isCharging, showSecondaryUnits, animate, showTargetMarkers,
            plusAction, minusAction, changed, changed1, defaults
        )
    }
}

/**
 * Draws one arc with a brush whose two stops both sit at the middle of a horizontal gradient,
 * which gives a hard edge instead of a fade.
 */
fun drawGaugeArc(drawScope: DrawScope, angle: Float, color: Long, topLeft: Long, size: Long, stroke: DrawStyleStroke) {
    val halfWidth = drawScope.toPx(3)
    val gradientWidth = 2 * halfWidth
    // halfWidth / (2 * halfWidth) is 0.5 for any nonzero halfWidth, so both stops land at the
    // gradient's midpoint. If toPx(3) gives 9, the gradient runs 0..18 along x, transparent up to
    // 9 and the given color from 9 on.
    val stopFraction = halfWidth / gradientWidth
    val stops = arrayOf(
        ValuePair(stopFraction, Color2(Color2.transparent)),
        ValuePair(stopFraction, Color2(color))
    )
    val start = TravelDataMapper.offset(0.0f, 0.0f)
    val end = TravelDataMapper.offset(gradientWidth, 0.0f)
    // Colors and positions are unpacked from the pairs into separate lists in matching order, the
    // form LinearGradient takes.
    val colors = ArrayList<Color2>(2)
    for (i in 0 until 2) {
        val value = (stops[i].second as Color2).value
        colors.add(Color2(value))
    }
    val stopPositions = ArrayList<Float>(2)
    for (i in 0 until 2) {
        stopPositions.add((stops[i].first as Number).toFloat())
    }
    // Passes angle, topLeft, size, 1.0f and the given stroke through to drawArc along with the
    // gradient brush.
    drawScope.drawArc(LinearGradient(colors, stopPositions, start, end, 1), angle, topLeft, size, 1.0f, stroke, null, 3)
}
