/*
 * Builds Compose UI pieces and parses date strings into epoch milliseconds. The UI pieces are a
 * view-model-backed screen host, a list section, an animated colour background, a weighted
 * selectable panel and an icon row with an optional label. Each composable opens a restart group
 * and works out per-parameter change bits. It runs its body only when something changed or the
 * composer cannot skip, then hands a restart block its arguments. AnimatedPanel places
 * AnimatedBackground inside its Box and forwards re-packed change bits to it. parseHttpDate walks
 * tokens bounded by findDelimiterIndex and fills time, day, month and year from the first token
 * matching each pattern.
 */
@file:JvmName("BottomNavigationKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import activitylambdas.ActivityLambda
import android.app.Activity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.Easings
import animation.FloatAnimations
import animation.Tween
import callbacks.ActivityActions
import common.HostScreenContent
import common.Spacers
import common.createViewModel
import common.viewModelCreationExtras
import app.textfield.IconLabelMeasurePolicy
import composables.IconLabelRestart
import composables.ListSectionContent
import composables.ListSectionRestart
import composables.PanelRestart
import contentlambdas.TransitionContent
import cookies.CookiePatterns
import auth.logout.ScopeLocal
import functions.Action0
import functions.Action2
import graphics.ColorValue
import graphics.Graphics
import groups.ComposerHelpers
import host.HostViewModel
import httputil.Timezones
import androidx.compose.foundation.interaction.MutableInteractionSource
import lambdas.ComposableLambda
import app.compose.lambda.ComposableLambdas
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.RowScope
import androidx.compose.material.ContentAlpha
import material.ContentColor
import material.ItemContent
import material.Surfaces
import material.TransitionRestart
import measure.Materializers
import measure.MeasurePolicy
import nodes.NodeOps
import owners.ViewModelStoreOwnerLocal
import restarts.RestartLambda
import ripple.Ripples
import androidx.compose.runtime.Applier
import runtime.Composables
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.SkippableUpdater
import semantics.Role
import sources.InteractionSources
import theme.AppColors
import theme.ThemeLocals
import app.viewmodel6.Alignments
import androidx.compose.ui.Modifier
import filters.ModifierCompanion
import wrappers.LabelLambda
import java.util.ArrayList
import java.util.GregorianCalendar
import java.util.Locale
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.compose.dpOf

/**
 * Runs its body when the caller passes any change bits or the composer is not skipping. The body
 * resolves a HostViewModel and two remembered callbacks, then hands them to
 * HostScreenContent.render as its fourth and fifth arguments.
 */
fun AppViewModelHost(composer: Composer, changed: Int) {
    val r = composer
    r.startRestartGroup(603861645)
    if (changed != 0 || !r.skipping) {
        r.startReplaceableGroup(-1614864554)
        // Without a ViewModelStoreOwner in the composition this throws before any view model is
        // created, so the composable must sit under a provider of that local.
        val ownerHost = (ViewModelStoreOwnerLocal.current(r)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
        val extras = viewModelCreationExtras(ownerHost, r)
        val owner = ScopeLocal.current(r)
        // createViewModel gets the owner's store, the creation extras and the ScopeLocal value;
        // its result is cast to HostViewModel below.
        val viewModel = createViewModel(
            HostViewModel::class,
            ownerHost.viewModelStore,
            null,
            extras,
            null,
            owner,
            null
        )
        r.endGroup(false)
        val controller = viewModel as HostViewModel
        val local = r.consume(AndroidCompositionLocals_androidKt.b)
        // A safe cast: when the consumed local is not an Activity, activity is null and both
        // callbacks are still built with that null.
        val activity = local as? Activity
        r.startReplaceableGroup(-2002310800)
        // changedInstance compares by identity, so the ActivityActions callback is rebuilt only
        // when the activity or view model object differs from last time, or when the slot still
        // holds Empty on first composition.
        val invalid = r.changedInstance(activity) or r.changedInstance(controller)
        var callback = r.rememberedValue()
        if (invalid || callback == ComposerCompanion.Empty) {
            callback = ActivityActions(27, activity, controller)
            r.updateRememberedValue(callback)
        }
        val onRetry = callback as Action0
        r.endGroup(false)
        r.startReplaceableGroup(-2002297796)
        // This callback depends only on the activity, so a new view model alone keeps the
        // previously remembered instance.
        val invalidInner = r.changedInstance(activity)
        var callbackInner = r.rememberedValue()
        if (invalidInner || callbackInner == ComposerCompanion.Empty) {
            callbackInner = ActivityLambda(activity, 0)
            r.updateRememberedValue(callbackInner)
        }
        val onDismiss = callbackInner as Action0
        r.endGroup(false)
        HostScreenContent.render(null, null, null, onRetry, onDismiss, null, null, null, r, 0, 231)
    } else {
        r.skipToGroupEnd()
    }
    // When a scope record comes back, its block is set so this composable can be run again on its
    // own with the same changed value.
    val scopeRecord = r.endRestartGroup()
    if (scopeRecord != null) {
        scopeRecord.block = RestartLambda(changed, 22)
    }
}

/**
 * Emits a column with top arrangement and start alignment holding a 1dp divider and a Surface
 * whose content is ListSectionContent built from list and elevation.
 */
fun ListSection(modifier: Modifier, list: ArrayList<*>, title: String, elevation: Float, composer: Composer, changed: Int) {
    val r = composer
    r.startRestartGroup(-1513885619)
    val fillModifier = ModifierCompanion.INSTANCE
    r.startReplaceableGroup(-483455358)
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, r)
    r.startReplaceableGroup(-1323940314)
    val groupKey = r.compoundKeyHash
    val ownerRef = r.getCurrentCompositionLocalMap()
    val factory = NodeOps.Constructor
    val nodeApply = Materializers.modifierMaterializerOf(fillModifier)
    // Node creation needs the composer's applier to be an Applier; otherwise invalidApplier is
    // called and the method throws before any node is created.
    val isComposer = r.applier is Applier
    if (!isComposer) {
        Composables.invalidApplier()
        throw NullPointerException()
    }
    r.startReusableNode()
    // On first composition a new layout node is built from the constructor; on recomposition the
    // node already at this position is reused and only its values are updated.
    if (r.inserting) {
        r.createNode(factory)
    } else {
        r.useNode()
    }
    Composables.setNodeValue(columnPolicy, NodeOps.SetMeasurePolicy, r)
    Composables.setNodeValue(ownerRef, NodeOps.SetCompositionLocalMap, r)
    val keyApply = NodeOps.SetCompositeKeyHash
    // The composite key hash is written only for a new node or when the remembered value differs
    // from the current compound key hash.
    if (r.inserting || !(r.rememberedValue() == groupKey)) {
        ComposerHelpers.setCompositeKeyHash(groupKey, r, groupKey, keyApply)
    }
    ComposerHelpers.materializeAndStart(0, nodeApply, SkippableUpdater(r), r, 2058660585)
    // The divider is 1dp high and full width. It is passed with the theme foreground at 0.12 alpha
    // and RectangleShape.
    val sized = fillModifier.height(dpOf(1)).fillMaxWidth(1.0F)
    val themeColors = ThemeLocals.LocalColors
    Spacers.spacer(
        androidx.compose.foundation.a_2.b(
            sized,
            ColorValue.withAlpha((r.consume(themeColors) as AppColors).foreground(), 0.12F),
            Graphics.RectangleShape
        ),
        r
    )
    // The Surface takes the theme background as its colour. The content lambda is created with a
    // fixed key, so its slot keeps the same identity across recompositions.
    Surfaces.surface(
        null,
        (r.consume(themeColors) as AppColors).background(),
        0L,
        0,
        ComposableLambdas.composableLambda(984038427, ListSectionContent(list, null, elevation), r),
        r,
        27648
    )
    // These four ends mirror the opens above, innermost first: the materialize group, the reusable
    // node (the true call) and the two replaceable groups. Changing the opens without them
    // unbalances the groups.
    r.endGroup(false)
    r.endGroup(true)
    r.endGroup(false)
    r.endGroup(false)
    val scopeRecord = r.endRestartGroup()
    if (scopeRecord != null) {
        scopeRecord.block = ListSectionRestart(fillModifier, list, null, elevation, changed)
    }
}

/**
 * Animates a progress value toward 1 when active and toward 0 otherwise. It blends the two colours
 * by that progress and provides the result to content as content colour and content alpha.
 */
fun AnimatedBackground(color1: Long, color2: Long, active: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
    val r = composer
    r.startRestartGroup(-353293501)
    // Each parameter owns three bits of changed. When the caller left a slot at 0 the value is
    // compared here, ORing in 4 if it changed or 2 if not. For example, color1 unchanged adds 2
    // and color2 changed adds 32.
    val changedMask = if (changed and 14 == 0) {
        (if (r.changed(color1)) 4 else 2) or changed
    } else changed
    val mask2 = if (changed and 112 == 0) {
        (if (r.changed(color2)) 32 else 16) or changedMask
    } else changedMask
    val mask3 = if (changed and 896 == 0) {
        (if (r.changed(active)) 256 else 128) or mask2
    } else mask2
    val finalMask = if (changed and 7168 == 0) {
        (if (r.changedInstance(content)) 2048 else 1024) or mask3
    } else mask3
    // The body is skipped only when all four slots read unchanged, 2+16+128+1024 = 1170 under the
    // mask, and the composer is skipping.
    if ((finalMask and 5851) != 1170 || !r.skipping) {
        val targetValue = if (active) 1.0f else 0.0f
        // The target alone drives the animation, with Tween and Easings.TRANSITION shaping it. The
        // returned state object is also handed to the content so it can read progress itself.
        val progressState = FloatAnimations.animateFloatAsState(
            targetValue,
            Tween(300, Easings.TRANSITION, 2), "",
            r,
            3072,
            20
        )
        val progress = (progressState.value as Number).toFloat()
        // The blend runs from color2 at progress 0 to color1 at progress 1; at 0.5 it lies halfway
        // between them.
        val blended = Graphics.lerp(color2, color1, progress)
        // The colour is provided with its alpha forced to 1, while the blend's own alpha goes into
        // ContentAlpha, so content gets the opacity apart from the hue.
        Composables.provideLocals(
            arrayOf(
                ContentColor.Local.provides(ColorValue(ColorValue.withAlpha(blended, 1.0f))),
                ContentAlpha.Local.provides(ColorValue.alpha(blended))
            ),
            ComposableLambdas.composableLambda(-1175007229, TransitionContent(25, content, progressState), r),
            r,
            56
        )
    } else {
        r.skipToGroupEnd()
    }
    val scopeRecord = r.endRestartGroup()
    if (scopeRecord != null) {
        scopeRecord.block = TransitionRestart(color1, color2, active, content, changed, 1)
    }
}

/**
 * Builds a weighted, selectable Box inside state. The Box centres an AnimatedBackground that
 * shifts between color1 and color2 with visible and shows content through ItemContent.
 */
fun AnimatedPanel(
    state: RowScope,
    visible: Boolean,
    onHidden: Action0,
    content: ComposableLambda,
    modifier: Modifier,
    enabled: Boolean,
    onClick: Action2?,
    clickable: Boolean,
    interactionSource: MutableInteractionSource?,
    color1: Long,
    color2: Long,
    elevation: Float,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    val r = composer
    r.startRestartGroup(-1700472920)
    val mainMask = if (changed and 14 == 0) {
        (if (r.changed(state)) 4 else 2) or changed
    } else changed
    val mask2 = if (changed and 112 == 0) {
        (if (r.changed(visible)) 32 else 16) or mainMask
    } else mainMask
    val mask3 = if (changed and 896 == 0) {
        (if (r.changedInstance(onHidden)) 256 else 128) or mask2
    } else mask2
    val mask4 = if (changed and 7168 == 0) {
        (if (r.changedInstance(content)) 2048 else 1024) or mask3
    } else mask3
    val mask5 = if (changed and 57344 == 0) {
        (if (r.changed(modifier)) 16384 else 8192) or mask4
    } else mask4
    // enabled is never passed to changed(); constant bits are ORed into its slot instead.
    var mask6 = (mask5 or 196608)
    mask6 = if (changed and 3670016 == 0) {
        (if (r.changedInstance(onClick)) 1048576 else 524288) or mask6
    } else mask6
    // The clickable and interactionSource slots likewise get constant bits rather than
    // comparisons.
    mask6 = (mask6 or 113246208)
    mask6 = if (changed and 1879048192 == 0) {
        (if (r.changed(color1)) 536870912 else 268435456) or mask6
    } else mask6
    // The first ten parameters fill changed, with color1 in bits 28-30. The rest spill into
    // changed2: color2 in bits 1-3 and elevation in bits 4-6.
    val mask7 = if (changed2 and 14 == 0) {
        (if (r.changed(color2)) 4 else 2) or changed2
    } else changed2
    val finalMask = if (changed2 and 112 == 0) {
        (if (r.changed(elevation)) 32 else 16) or mask7
    } else mask7
    var finalInteraction = interactionSource
    var enabledValue = enabled
    var clickableValue = clickable
    // Skipping needs every slot in both masks to read unchanged and the composer to be skipping.
    // Anything else runs the default block and the full body.
    if ((mask6 and 1533916891) == 306783378 && (finalMask and 91) == 18 && r.skipping) {
        r.skipToGroupEnd()
    } else {
        r.startDefaults()
        // When bit 0 of changed is set and defaults are still valid, the default block is skipped
        // and the passed values stay. Otherwise the defaults below replace interactionSource,
        // enabled and clickable.
        if (changed and 1 != 0 && !r.getDefaultsInvalid()) {
            r.skipToGroupEnd()
        } else {
            // Default values: a remembered interaction source, enabled and label always shown
            r.startReplaceableGroup(334063077)
            val stored = r.rememberedValue()
            // Any stored value other than Empty is reused, so the interaction source keeps its
            // identity across recompositions.
            finalInteraction = (if (stored == ComposerCompanion.Empty) {
                InteractionSources.rememberSource(r)
            } else {
                stored
            }) as MutableInteractionSource
            r.endGroup(false)
            enabledValue = true
            clickableValue = true
        }
        r.endDefaults()
        // With a null onClick no wrapper is made, and ItemContent receives null.
        val onClickWrapper = if (onClick != null) {
            ComposableLambdas.composableLambda(-531496094, LabelLambda(onClick, 16), r)
        } else null
        // The caller's modifier is made selectable with visible, the interaction source, a ripple,
        // enabledValue and onHidden, then weighted 1.0 with fill true in state. The ripple's
        // change argument shifts color1's bits 28-30 right by 21 into 7-9, the slot of its third
        // argument, color1.
        val panelModifier = state.weight(
            Selection.selectable(
                modifier, visible, finalInteraction,
                Ripples.rememberRipple(
                    false, 0.0f, color1, r,
                    ((mask6 shr 21) and 896) or 6, 2
                ),
                enabledValue, Role(4), onHidden
            ), 1.0f, true
        )
        val centerPolicy = Alignments.Center
        r.startReplaceableGroup(733328855)
        val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(centerPolicy, false, r)
        r.startReplaceableGroup(-1323940314)
        val groupKey = r.compoundKeyHash
        val ownerRef = r.getCurrentCompositionLocalMap()
        val factory = NodeOps.Constructor
        val nodeApply = Materializers.modifierMaterializerOf(panelModifier)
        val isComposer = r.applier is Applier
        if (!isComposer) {
            Composables.invalidApplier()
            throw NullPointerException()
        }
        r.startReusableNode()
        if (r.inserting) {
            r.createNode(factory)
        } else {
            r.useNode()
        }
        Composables.setNodeValue(measurePolicy, NodeOps.SetMeasurePolicy, r)
        Composables.setNodeValue(ownerRef, NodeOps.SetCompositionLocalMap, r)
        val keyApply = NodeOps.SetCompositeKeyHash
        if (r.inserting || !(r.rememberedValue() == groupKey)) {
            ComposerHelpers.setCompositeKeyHash(groupKey, r, groupKey, keyApply)
        }
        // Here the materializer is invoked directly, and the group with key 2058660585 is opened
        // by hand on the next line.
        nodeApply.invoke(SkippableUpdater(r), r, 0)
        r.startReplaceableGroup(2058660585)
        val fabContent = ItemContent(clickableValue, content, onClickWrapper, elevation)
        // Change bits are re-packed into AnimatedBackground's slots. color1 goes from bits 28-30
        // down to 1-3, color2 from changed2's 1-3 up to 4-6, and visible from 4-6 up to 7-9 as
        // active.
        val panelMask3 = ((mask6 shr 27) and 14)
        val panelMask4 = ((finalMask shl 3) and 112)
        val panelMask5 = ((mask6 shl 3) and 896)
        AnimatedBackground(
            color1,
            color2,
            visible,
            ComposableLambdas.composableLambda(-406873545, fabContent, r),
            r,
            panelMask3 or 3072 or panelMask4 or panelMask5
        )
        // Read in order, the flags close the 2058660585 group, the Box node (true) and then the
        // two replaceable groups opened for the Box.
        ComposerHelpers.endGroups(r, false, true, false, false)
    }
    val scopeRecord = r.endRestartGroup()
    if (scopeRecord != null) {
        // The restart block captures the values left after defaults ran, so a re-run sees the
        // resolved interaction source, enabled and clickable.
        scopeRecord.block = PanelRestart(
            state, visible, onHidden, content,
            modifier, enabledValue, onClick, clickableValue,
            finalInteraction, color1, color2, elevation,
            changed, changed2
        )
    }
}

/**
 * Lays out an icon box and, when label is non-null, a label box inside one node measured by
 * IconLabelMeasurePolicy.
 */
fun IconWithLabel(icon: ComposableLambda, label: ComposableLambda?, spacing: Float, padding: Float, composer: Composer, changed: Int) {
    val r = composer
    r.startRestartGroup(1501487673)
    val mainMask = if (changed and 14 == 0) {
        (if (r.changedInstance(icon)) 4 else 2) or changed
    } else changed
    val mask2 = if (changed and 112 == 0) {
        (if (r.changedInstance(label)) 32 else 16) or mainMask
    } else mainMask
    val mask3 = if (changed and 896 == 0) {
        (if (r.changed(spacing)) 256 else 128) or mask2
    } else mask2
    val finalMask = if (changed and 7168 == 0) {
        (if (r.changed(padding)) 2048 else 1024) or mask3
    } else mask3
    if ((finalMask and 5851) != 1170 || !r.skipping) {
        r.startReplaceableGroup(158987998)
        // The measure policy is rebuilt only when label (slot value 32) or spacing (256) changed,
        // or when nothing is remembered yet. A change to icon or padding alone keeps the old
        // policy.
        val changedMask3 = (finalMask and 112) == 32 || (finalMask and 896) == 256
        var rowLayout = r.rememberedValue()
        if (changedMask3 || rowLayout == ComposerCompanion.Empty) {
            rowLayout = IconLabelMeasurePolicy(label, spacing)
            r.updateRememberedValue(rowLayout)
        }
        val rowLayoutHelper = rowLayout as MeasurePolicy
        r.endGroup(false)
        r.startReplaceableGroup(-1323940314)
        val fillModifier = ModifierCompanion.INSTANCE
        val groupKey = r.compoundKeyHash
        val ownerRef = r.getCurrentCompositionLocalMap()
        val nodeApply = Materializers.modifierMaterializerOf(fillModifier)
        val isComposer = r.applier is Applier
        if (!isComposer) {
            Composables.invalidApplier()
            throw NullPointerException()
        }
        r.startReusableNode()
        if (!r.inserting) r.useNode() else r.createNode(NodeOps.Constructor)
        Composables.setNodeValue(rowLayoutHelper, NodeOps.SetMeasurePolicy, r)
        Composables.setNodeValue(ownerRef, NodeOps.SetCompositionLocalMap, r)
        val keyApply = NodeOps.SetCompositeKeyHash
        if (r.inserting || !(r.rememberedValue() == groupKey)) {
            ComposerHelpers.setCompositeKeyHash(groupKey, r, groupKey, keyApply)
        }
        ComposerHelpers.materializeAndStart(0, nodeApply, SkippableUpdater(r), r, 2058660585)
        // Icon
        val iconModifier = androidx.compose.ui.layout.a_2.c(fillModifier, "icon")
        r.startReplaceableGroup(733328855)
        // The alignment is TopStart despite the variable's name, and the label box below reuses
        // it.
        val centerPolicy = Alignments.TopStart
        val iconLayout = BoxPolicies.rememberBoxMeasurePolicy(centerPolicy, false, r)
        r.startReplaceableGroup(-1323940314)
        val iconKey = r.compoundKeyHash
        val iconOwnerRef = r.getCurrentCompositionLocalMap()
        val iconNodeApply = Materializers.modifierMaterializerOf(iconModifier)
        if (!isComposer) {
            Composables.invalidApplier()
            throw NullPointerException()
        }
        r.startReusableNode()
        if (r.inserting) {
            r.createNode(NodeOps.Constructor)
        } else {
            r.useNode()
        }
        Composables.setNodeValue(iconLayout, NodeOps.SetMeasurePolicy, r)
        Composables.setNodeValue(iconOwnerRef, NodeOps.SetCompositionLocalMap, r)
        if (r.inserting || !(r.rememberedValue() == iconKey)) {
            ComposerHelpers.setCompositeKeyHash(iconKey, r, iconKey, keyApply)
        }
        ComposerHelpers.materializeAndStart(0, iconNodeApply, SkippableUpdater(r), r, 2058660585)
        // The icon gets its own three change bits, taken from the low slot of finalMask.
        com.google.android.gms.internal.measurement.J0_2.p(finalMask and 14, icon, r, false, true)
        r.endGroup(false)
        r.endGroup(false)
        // Label
        r.startReplaceableGroup(158987692)
        val justHasLabel = label != null
        if (justHasLabel) {
            val labelModifier = androidx.compose.ui.layout.a_2.c(fillModifier, "label")
            // spacing is applied as the alpha of the label modifier, and padding then becomes
            // horizontal padding in dp on both sides.
            val padded = AlphaModifiers.alpha(labelModifier, spacing)
            val rowAReal = padded.padding(horizontal = dpOf(padding))
            r.startReplaceableGroup(733328855)
            val labelLayout = BoxPolicies.rememberBoxMeasurePolicy(centerPolicy, false, r)
            r.startReplaceableGroup(-1323940314)
            val labelKey = r.compoundKeyHash
            val labelOwnerRef = r.getCurrentCompositionLocalMap()
            val labelNodeApply = Materializers.modifierMaterializerOf(rowAReal)
            if (!isComposer) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            r.startReusableNode()
            if (r.inserting) {
                r.createNode(NodeOps.Constructor)
            } else {
                r.useNode()
            }
            Composables.setNodeValue(labelLayout, NodeOps.SetMeasurePolicy, r)
            Composables.setNodeValue(labelOwnerRef, NodeOps.SetCompositionLocalMap, r)
            if (r.inserting || !(r.rememberedValue() == labelKey)) {
                ComposerHelpers.setCompositeKeyHash(labelKey, r, labelKey, keyApply)
            }
            ComposerHelpers.materializeAndStart(0, labelNodeApply, SkippableUpdater(r), r, 2058660585)
            // Shifting finalMask right by 3 moves label's bits from 4-6 into 1-3, the slot this
            // call reads.
            com.google.android.gms.internal.measurement.J0_2.p(finalMask shr 3 and 14, label, r, false, true)
            r.endGroup(false)
            r.endGroup(false)
        }
        // Read in order, the flags close the label group, the 2058660585 group, the row node
        // (true) and the replaceable group opened before it.
        ComposerHelpers.endGroups(r, false, false, true, false)
    } else {
        r.skipToGroupEnd()
    }
    val scopeRecord = r.endRestartGroup()
    if (scopeRecord != null) {
        scopeRecord.block = IconLabelRestart(icon, label, spacing, padding, changed)
    }
}

// Returns the index of the first date character (control, digit, letter or ':') in the range,
// or of the first other character when str is true; endIndex if there is none.
fun findDelimiterIndex(startIndex: Int, endIndex: Int, ch: String, str: Boolean): Int {
    var nextIndex = startIndex
    while (true) {
        if (nextIndex >= endIndex) break
        val strCharAt = ch[nextIndex]
        // Tab is kept out of the control range, so it separates tokens like a space. In "12:30:00
        // GMT" a call from 1 with str true returns 8, the space, because ':' counts as a date
        // character.
        if ((strCharAt < ' ' && strCharAt != '\t' || strCharAt >= '\u007f' || '0' <= strCharAt && strCharAt < ':' || 'a' <= strCharAt && strCharAt < '{' || 'A' <= strCharAt && strCharAt < '[' || strCharAt == ':') == !str) {
            return nextIndex
        }
        nextIndex++
    }
    // Reaching endIndex means no match, and callers treat that as the end of the last token or of
    // the input.
    return endIndex
}

// Parses the date in str up to endIndex and returns it as UTC milliseconds.
fun parseHttpDate(endIndex: Int, str: String): Long {
    var timeMillis: Long
    // pos starts at the first date character, past any leading separators. If there is none the
    // loop never runs, and the checks below throw.
    var pos: Int = findDelimiterIndex(0, endIndex, str, false)
    val matcher = CookiePatterns.TIME.matcher(str)
    var year = -1
    var hour = -1
    var day = -1
    var month = -1
    var minute = -1
    var second = -1
    // Each pass takes one token from pos to the next separator and gives it to the first
    // still-unset field whose pattern matches, tried as time, day of month, month, then year.
    // Later matches for an already-set field are ignored.
    while (pos < endIndex) {
        val tokenStart = pos
        val tokenEnd = findDelimiterIndex(tokenStart + 1, endIndex, str, true)
        // matches() must cover the whole region, so a token with extra characters fits no pattern
        // and is dropped.
        matcher.region(tokenStart, tokenEnd)
        if (hour == -1 && matcher.usePattern(CookiePatterns.TIME).matches()) {
            val group1 = matcher.group(1)
            hour = group1.toInt()
            val group2 = matcher.group(2)
            minute = group2.toInt()
            val group3 = matcher.group(3)
            second = group3.toInt()
        } else if (day == -1 && matcher.usePattern(CookiePatterns.DAY_OF_MONTH).matches()) {
            val group5 = matcher.group(1)
            day = group5.toInt()
        } else if (month != -1 || !matcher.usePattern(CookiePatterns.MONTH).matches()) {
            if (year == -1 && matcher.usePattern(CookiePatterns.YEAR).matches()) {
                val group7 = matcher.group(1)
                year = group7.toInt()
            }
        } else {
            val group8 = matcher.group(1)
            val locale = Locale.US
            // Lowercasing with Locale.US keeps the case mapping the same under every default
            // locale before the name is searched in the MONTH pattern's own text.
            val matchedStr = group8.lowercase(locale)
            val replacementStr = CookiePatterns.MONTH.pattern()
            val startIndex = 0
            val ignoreCase = false
            // Month names are four characters apart in the pattern
            val monthIndex = replacementStr.indexOf(matchedStr, startIndex, ignoreCase) / 4
            // A match starting at index 8 of the pattern text gives 8 / 4 = 2.
            month = monthIndex
        }
        // The next search starts one past tokenEnd, which is a separator or endIndex, so a
        // separator never begins a token.
        pos = findDelimiterIndex(tokenEnd + 1, endIndex, str, false)
    }
    // Two-digit years are widened: 94 becomes 1994 and 25 becomes 2025. Since 1994 fails the next
    // range check, no year is widened twice.
    if (70 <= year && year < 100) {
        year = year + 1900
    }
    if (0 <= year && year < 70) {
        year = year + 2000
    }
    // A year never found stays -1 and fails here, as does any year before 1601.
    if (year < 1601) {
        throw IllegalArgumentException("Failed requirement.")
    }
    // Each missing or out-of-range field throws IllegalArgumentException. Day only has to lie in
    // 1-31 here; a day the month lacks is left to the calendar.
    if (month == -1) {
        throw IllegalArgumentException("Failed requirement.")
    } else if (1 > day || day >= 32) {
        throw IllegalArgumentException("Failed requirement.")
    } else if (hour < 0 || 24 <= hour) {
        throw IllegalArgumentException("Failed requirement.")
    } else if (minute < 0 || 60 <= minute) {
        throw IllegalArgumentException("Failed requirement.")
    } else if (second < 0 || 60 <= second) {
        throw IllegalArgumentException("Failed requirement.")
    } else {
        val javaUtilCalendarOf = GregorianCalendar(Timezones.UTC)
        // With leniency off, getTimeInMillis throws IllegalArgumentException for impossible
        // combinations such as day 31 in a 30-day month instead of rolling over.
        javaUtilCalendarOf.setLenient(false)
        // Field numbers are java.util.Calendar constants: 1 YEAR, 2 MONTH (counted from 0), 5
        // DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND and 14 MILLISECOND, which is zeroed.
        javaUtilCalendarOf.set(1, year)
        javaUtilCalendarOf.set(2, month - 1)
        javaUtilCalendarOf.set(5, day)
        javaUtilCalendarOf.set(11, hour)
        javaUtilCalendarOf.set(12, minute)
        javaUtilCalendarOf.set(13, second)
        javaUtilCalendarOf.set(14, 0)
        timeMillis = javaUtilCalendarOf.getTimeInMillis()
    }
    return timeMillis
}
