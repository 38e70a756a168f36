/*
 * Builds the bordered card container and the status row used by list items, plus small helpers
 * that read theme values during composition. ThemedContainer chooses a clickable or a plain
 * surface depending on onClick. It takes the elevation from dividerThickness, the colors from
 * SemanticColorDefaults.style and the border from contentColor. StatusMessage lays out an icon
 * beside a column holding a title and a subtitle, choosing the icon, tint and text sizes from the
 * ordinals of kind and size. Each function wraps its work in composer groups whose starts and ends
 * must stay balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.runtime.Composer
import app.format.ValueHelpers
import app.screens2.StyledText
import app.screens2.loadPainter
import app.ui10.ThemedSurface
import app.ui10.ThemedSurfaceLayout
import app.ui10.borderStroke
import app.ui9.intToEmUnit
import state.StackSnapshot
import theme.ContainerStyles
import theme.DimensionDefaults
import app.theme2.Dimensions
import app.theme2.Elevations
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.alerts.AlertUtil
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import app.compose.dpOf
import app.theme2.accent
import app.theme2.positive

/**
 * Shared by both surface branches of ThemedContainer, so clickable and plain cards get the same
 * shape.
 */
@JvmField
val cardShape: g0.e_2 = g0.f_2.b(4)

// Surface that becomes clickable when an onClick is given; bits 1, 2 and 4 of defaultMask mark defaulted parameters.
fun ThemedContainer(modifier: Modifier?, onClick: Function0<Unit>?, selected: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer?, changed: Int, defaultMask: Int) {
    // Each parameter has a three-bit slot in changed and dirty: bits 1-3 for modifier, 4-6 for
    // onClick, 7-9 for selected and 10-12 for content, while bit 0 forces a rerun. A slot holding
    // 2 means unchanged and 4 means changed. A defaulted parameter gets both low bits (6, 48 or
    // 384), which the skip test also reads as unchanged.
    val impl = composer as Composer
    impl.startRestartGroup(623672432)
    val modifierDefaulted = defaultMask and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 14) == 0) {
        currentModifier = modifier
        dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    val onClickDefaulted = defaultMask and 2
    var currentOnClick: Function0<Unit>?
    if (onClickDefaulted != 0) {
        dirty = dirty or 48
        currentOnClick = onClick
    } else if ((changed and 112) == 0) {
        currentOnClick = onClick
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    } else {
        currentOnClick = onClick
    }
    val selectedDefaulted = defaultMask and 4
    if (selectedDefaulted != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 256 else 128)
    }
    // content has no default bit, so it is compared whenever the caller left its slot empty.
    if ((changed and 7168) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 2048 else 1024)
    }
    var currentSelected = selected
    // 5851 keeps bit 0 plus the low and high bit of each slot, and 1170 is each slot holding only
    // its low bit. Example: a new modifier puts 4 in its slot, so the masked value loses bit 1,
    // the test fails and the body reruns. If all four are unchanged or defaulted and the composer
    // is skipping, it jumps to the group end.
    if ((dirty and 5851) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // Defaults are applied only when the body runs: a missing modifier becomes the empty
        // Modifier, onClick becomes null and selected becomes false.
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        if (onClickDefaulted != 0) {
            currentOnClick = null
        }
        if (selectedDefaulted != 0) {
            currentSelected = false
        }
        // The two branches use different group keys, so switching onClick between null and a
        // function replaces the whole group instead of reusing the other layout's slots.
        if (currentOnClick != null) {
            impl.startReplaceableGroup(1756018743)
            val elevation = dividerThickness(impl)
            impl.startReplaceableGroup(139722868)
            val colorsLocal = SemanticColorDefaults.style
            val containerColor = (impl.consume(colorsLocal) as SemanticColors).container
            impl.endReplaceGroup()
            impl.startReplaceableGroup(-1168707722)
            val onContainerColor = (impl.consume(colorsLocal) as SemanticColors).onContainer
            impl.endReplaceGroup()
            // selected picks the border: borderSelected at width 2 or borderDefault at width 1, as
            // built by contentColor.
            val border = contentColor(currentSelected, impl)
            // Re-packs dirty into the callee's slot order. onClick moves from slot 1 to slot 0,
            // modifier moves from slot 0 to slot 1, and content moves from bits 10-12 to bits
            // 28-30, its tenth-argument slot. 3072 gives the cardShape slot the same bits a
            // defaulted parameter gets.
            val flags = ((dirty shr 3) and 14) or 3072 or ((dirty shl 3) and 112) or ((dirty shl 18) and 0x70000000)
            val remembered = ValueHelpers.startGroupsAndRead(impl, 778538979, -492369756)
            // When nothing is stored yet (Composer.Empty), StackSnapshot.rememberNew supplies the
            // interaction source; otherwise the stored value is passed on.
            val interactionSource = if (remembered === Composer.Empty) StackSnapshot.rememberNew(impl) else remembered
            impl.endReplaceGroup()
            // Masking with 0x7ffffffe clears bit 0 and bit 31 of the packed flags before the call.
            ThemedSurfaceLayout(currentOnClick, currentModifier, true, cardShape, containerColor, onContainerColor, border, elevation, interactionSource as Z.m_2, content, impl, flags and 0x7ffffffe, 0)
            impl.endReplaceGroup()
            impl.endReplaceGroup()
        } else {
            impl.startReplaceableGroup(1756019062)
            val elevation = dividerThickness(impl)
            impl.startReplaceableGroup(139722868)
            val colorsLocal = SemanticColorDefaults.style
            val containerColor = (impl.consume(colorsLocal) as SemanticColors).container
            impl.endReplaceGroup()
            impl.startReplaceableGroup(-1168707722)
            val onContainerColor = (impl.consume(colorsLocal) as SemanticColors).onContainer
            impl.endReplaceGroup()
            val border = contentColor(currentSelected, impl)
            // Keeps modifier in slot 0, gives the cardShape slot fixed bits (48) and shifts
            // content from bits 10-12 to bits 19-21, its seventh-argument slot.
            ThemedSurface(currentModifier, cardShape, containerColor, onContainerColor, border, elevation, content, impl, (dirty and 14) or 48 or ((dirty shl 9) and 0x380000), 0)
            impl.endReplaceGroup()
        }
    }
    val scope = impl.endRestartGroup()
    // A non-null scope lets this call be restarted on its own. The lambda replays it with the
    // resolved arguments and the same defaultMask, and sets bit 0 of changed so the skip test
    // fails and the body reruns.
    if (scope != null) {
        val restartModifier = currentModifier
        val restartOnClick = currentOnClick
        val restartSelected = currentSelected
        scope.d = { restartComposer: Composer?, _: Int ->
            ThemedContainer(restartModifier, restartOnClick, restartSelected, content, restartComposer, changed or 1, defaultMask)
        }
    }
}

// Row with a status icon followed by an optional title and subtitle.
fun StatusMessage(title: String?, subtitle: String?, size: StatusSize, kind: StatusKind, dense: Boolean, composer: Composer?, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-546344022)
    // Slots follow parameter order: title in bits 1-3, subtitle in 4-6, size in 7-9 and kind in
    // 10-12, and each is compared only if the caller left its slot empty.
    var dirty = if ((changed and 14) == 0) (if (impl.changed(title)) 4 else 2) or changed else changed
    if ((changed and 112) == 0) {
        dirty = dirty or (if (impl.changed(subtitle)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (impl.changed(size)) 256 else 128)
    }
    var currentDense = dense
    // kind's slot is filled inline and 0x6000 fills the fifth slot with fixed bits. The body is
    // skipped only if the result masked by 0xb6db equals 9362, meaning every slot is unchanged and
    // bit 0 is clear, while the composer is skipping.
    if ((((if ((changed and 7168) == 0) dirty or (if (impl.changed(kind)) 2048 else 1024) else dirty) or 0x6000) and 0xb6db) == 9362 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceableGroup(351262098)
        val base = Modifier
        val rowModifier = androidx.compose.foundation.layout.d_2.t(base.fillMaxWidth(1.0f))
        impl.endReplaceGroup()
        val dimensionsLocal = DimensionDefaults.style
        val rowArrangement = a0.m_2.g((impl.consume(dimensionsLocal) as Dimensions).spacing)
        impl.startReplaceableGroup(693286680)
        val rowPolicy = a0.h0_2.a(rowArrangement, Alignment.Top, impl)
        impl.startReplaceableGroup(-1323940314)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocalMap = impl.currentCompositionLocalMap
        val nodeFactory = ComposeNodes.Constructor
        val rowContent = ComposeNodes.materialize(rowModifier, impl)
        // The applier check is made once here and its result is reused when the inner column is
        // emitted.
        val hasApplier = impl.a is Applier<*>
        if (!hasApplier) {
            ComposeNodes.invalidApplier()
        }
        impl.startReusableNode()
        // On the first composition a new layout node is created from ComposeNodes.Constructor, and
        // on later passes the existing node is reused. Either way the measure policy and locals
        // are then written into it.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setPolicy = ComposeNodes.SetMeasurePolicy
        ComposeNodes.set(rowPolicy, setPolicy, impl)
        val setLocalMap = ComposeNodes.SetResolvedCompositionLocals
        ComposeNodes.set(rowLocalMap, setLocalMap, impl)
        val setKeyHash = ComposeNodes.SetCompositeKeyHash
        // The composite key hash is written only for a new node or when the stored hash differs
        // from the current one.
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            ValueHelpers.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        ValueHelpers.startContent(0, rowContent, u0.w0_2(impl), impl, 2058660585)
        // Ordinals 0 and 4 each have their own icon, while 1, 2 and 3 share one; any other ordinal
        // throws.
        val iconRes = when (kind.ordinal) {
            0 -> 2131231471
            1, 2, 3 -> 2131231479
            4 -> 2131231921
            else -> throw NoWhenBranchMatchedException()
        }
        val icon = loadPainter(impl, iconRes)
        impl.startReplaceableGroup(-1628882835)
        // Tint by ordinal: 0 is accent, 1 positive, 2 warning, 3 neutral and 4 error, each read
        // inside its own keyed group.
        val tint: Long = when (kind.ordinal) {
            0 -> {
                impl.startReplaceableGroup(-361434346)
                val color = (impl.consume(SemanticColorDefaults.style) as SemanticColors).accent
                impl.endReplaceGroup()
                color
            }
            1 -> {
                impl.startReplaceableGroup(-361434291)
                val color = (impl.consume(SemanticColorDefaults.style) as SemanticColors).positive
                impl.endReplaceGroup()
                color
            }
            2 -> {
                impl.startReplaceableGroup(-361434230)
                val color = (impl.consume(SemanticColorDefaults.style) as SemanticColors).warning
                impl.endReplaceGroup()
                color
            }
            3 -> {
                impl.startReplaceableGroup(-361434167)
                val color = (impl.consume(SemanticColorDefaults.style) as SemanticColors).neutral
                impl.endReplaceGroup()
                color
            }
            4 -> {
                impl.startReplaceableGroup(-361434112)
                val color = (impl.consume(SemanticColorDefaults.style) as SemanticColors).error
                impl.endReplaceGroup()
                color
            }
            else -> throw AlertUtil.missingBranch(-361440133, impl, false)
        }
        impl.endReplaceGroup()
        impl.startReplaceableGroup(-979065079)
        // Size ordinal 0 gives an icon size of 17 and ordinal 1 gives 20, passed through dpOf;
        // other ordinals throw.
        val iconSize = when (size.ordinal) {
            0 -> 17
            1 -> 20
            else -> throw NoWhenBranchMatchedException()
        }
        val iconDp = iconSize.toFloat()
        impl.endReplaceGroup()
        k0.g1_2.a(icon, "", base.size(dpOf(iconDp)), tint, impl, 56, 0)
        val columnArrangement = a0.m_2.g((impl.consume(dimensionsLocal) as Dimensions).spacing)
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = ComposeNodes.column(columnArrangement, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocalMap = impl.currentCompositionLocalMap
        val columnContent = ComposeNodes.materialize(base, impl)
        if (!hasApplier) {
            ComposeNodes.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeNodes.set(columnPolicy, setPolicy, impl)
        ComposeNodes.set(columnLocalMap, setLocalMap, impl)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            ValueHelpers.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        ValueHelpers.startContent(0, columnContent, u0.w0_2(impl), impl, 2058660585)
        impl.startReplaceableGroup(468029574)
        // The title and subtitle each sit in an outer group that opens even when the text is null,
        // so the slot layout stays the same whether or not they are shown.
        if (title != null) {
            impl.startReplaceableGroup(1967408047)
            // Ordinal 0 uses titleSmall and ordinal 1 titleMedium; any other ordinal throws
            // through AlertUtil.missingBranch.
            val titleStyle: j1.D_2 = when (size.ordinal) {
                0 -> {
                    impl.startReplaceableGroup(1300728702)
                    val style = (impl.consume(TypographyDefaults.style) as Typography).titleSmall.value as j1.D_2
                    impl.endReplaceGroup()
                    style
                }
                1 -> {
                    impl.startReplaceableGroup(1300728769)
                    val style = (impl.consume(TypographyDefaults.style) as Typography).titleMedium
                    impl.endReplaceGroup()
                    style
                }
                else -> throw AlertUtil.missingBranch(1300722051, impl, false)
            }
            impl.endReplaceGroup()
            StyledText.show(0, 0, 0, 0, 65516, 0L, subtitleTextSize(size, impl), 0L, 0L, null, titleStyle, title, null, null, null, null, impl, null, null, false)
        }
        impl.endReplaceGroup()
        impl.startReplaceableGroup(-177001915)
        if (subtitle != null) {
            impl.startReplaceableGroup(1061788691)
            // Ordinal 0 uses bodySmall and ordinal 1 bodyLarge, with the font size from
            // subtitleTextSize: 12 for ordinal 0 and 14 for ordinal 1.
            val subtitleStyle: j1.D_2 = when (size.ordinal) {
                0 -> {
                    impl.startReplaceableGroup(-2096356082)
                    val style = (impl.consume(TypographyDefaults.style) as Typography).bodySmall
                    impl.endReplaceGroup()
                    style
                }
                1 -> {
                    impl.startReplaceableGroup(-2096356019)
                    val style = (impl.consume(TypographyDefaults.style) as Typography).bodyLarge
                    impl.endReplaceGroup()
                    style
                }
                else -> throw AlertUtil.missingBranch(-2096362969, impl, false)
            }
            impl.endReplaceGroup()
            val fontSize = subtitleTextSize(size, impl)
            StyledText.show(0, 0, 0, 0, 65516, 0L, fontSize, 0L, 0L, null, subtitleStyle, subtitle, null, null, null, null, impl, null, null, false)
        }
        // These two endGroups calls pair with the column and row setup above, innermost first.
        ValueHelpers.endGroups(impl, false, false, true, false)
        ValueHelpers.endGroups(impl, false, false, true, false)
        impl.endReplaceGroup()
        currentDense = false
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        val restartDense = currentDense
        scope.d = { restartComposer: Composer?, _: Int ->
            StatusMessage(title, subtitle, size, kind, restartDense, restartComposer, changed or 1)
        }
    }
}

/**
 * Returns the card border: borderSelected at width 2 when z is true, else borderDefault at width
 * 1. Despite the name, it builds a border stroke rather than a color.
 */
fun contentColor(z: Boolean, composer: Composer?): W.u_2 {
    val impl = composer as Composer
    impl.startReplaceableGroup(-2144204160)
    val border: W.u_2
    if (z) {
        impl.startReplaceableGroup(51788007)
        border = borderStroke((impl.consume(SemanticColorDefaults.style) as SemanticColors).borderSelected, 2)
        impl.endReplaceGroup()
    } else {
        impl.startReplaceableGroup(51788078)
        border = borderStroke((impl.consume(SemanticColorDefaults.style) as SemanticColors).borderDefault, 1)
        impl.endReplaceGroup()
    }
    impl.endReplaceGroup()
    return border
}

/**
 * Reads a Float from cardElevation in the Elevations consumed from ContainerStyles.style;
 * ThemedContainer passes it as the elevation of both surface variants.
 */
fun dividerThickness(composer: Composer?): Float {
    val impl = composer as Composer
    impl.startReplaceableGroup(-470918281)
    val thickness = ((impl.consume(ContainerStyles.style) as Elevations).cardElevation.value as w1.e_2).d
    impl.endReplaceGroup()
    return thickness
}

/**
 * Text size for StatusMessage: 12 for size ordinal 0 and 14 for ordinal 1, converted by
 * intToEmUnit; other ordinals throw.
 */
fun subtitleTextSize(size: StatusSize, composer: Composer?): Long {
    val impl = composer as Composer
    impl.startReplaceableGroup(-1976650814)
    val textSize = when (size.ordinal) {
        0 -> intToEmUnit(12)
        1 -> intToEmUnit(14)
        else -> throw NoWhenBranchMatchedException()
    }
    impl.endReplaceGroup()
    return textSize
}
