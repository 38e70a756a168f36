/*
 * Renders one of eleven branches of slot content, chosen by the integer variant given to
 * ScreenSlotContent, and wires the two supplied callbacks to that content's two interactive
 * children. The caller passes a receiver, a Composer and change flags to invoke. Every branch
 * first checks whether composition can be skipped, and otherwise emits its content through the
 * composer. Most branches build a column node step by step: they open groups, create or reuse the
 * node, set its measure policy, locals and key hash, and then emit the children, so the calls
 * inside a branch must stay in that order. No state is held besides the three constructor values,
 * which are read on every invocation.
 */
@file:OptIn(InternalComposeApi::class)

package app.action2

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.alerts.AlertUtil
import app.format.ValueHelpers
import app.screens2.WelviViaList
import app.screens2.ElevatedTextButton
import app.screens2.GuestUserScreens
import app.screens2.ItemListSection
import app.screens2.OutlinedIconTextButton
import app.textfield.ListItemData
import app.textfield.ResourceLabel
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import app.ui10.PaymentScreens
import app.ui9.Divider
import app.ui9.padModifier
import collections.CollectionUtils2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import foundation.Arrangement
import foundation.BoxScope
import foundation.ColumnLayout
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function0
import measure.LayoutNodeApply
import node.LayoutNode2
import androidx.compose.runtime.Applier
import runtime.ComposeDelegate
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import app.battery.DismissHandler
import app.R

/**
 * Acts as a three-argument function so it can be passed where a composable slot lambda with a
 * receiver is expected. onPrimaryAction and onSecondaryAction are never called here; they are only
 * handed on to the children that react to input. variant is fixed at construction, so one instance
 * always renders the same branch, and rendering another branch needs a new instance.
 */
class ScreenSlotContent(
    val onPrimaryAction: Function0<Unit>,
    val onSecondaryAction: Function0<Unit>,
    val variant: Int,
) : Function3 {
    // Each variant renders a different slot content with the same two actions.
    override fun invoke(receiver: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        // Dispatch on variant: the values 0 through 9 each have their own branch, and any other
        // value, including negative ones, falls into the else branch. The receiver type expected
        // depends on the branch. Variants 8 and else need a DismissHandler, and all the others
        // need a BoxScope.
        when (variant) {
            0 -> {
                // The result of the cast is not used. It only checks the type, so a receiver of
                // the wrong type makes invoke throw ClassCastException before anything is emitted.
                receiver as BoxScope
                val composer = composerArg as Composer
                // changedFlags must be a boxed number. A non-number or null fails the cast, and a
                // Long is truncated by toInt before the mask below is applied.
                val flags = (changedFlags as Number).toInt()
                // Skip test, as in every branch: only the bits 0x10 and 0x01 are inspected. For
                // example, flags 0x10 gives 0x10 and skips if the composer is skipping. Flags 0x11
                // gives 0x11 and flags 0 gives 0, so both recompose even when the composer is
                // skipping.
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    // Skipping leaves the previously emitted column and buttons in place, and the
                    // callbacks are not read again on this pass.
                    composer.skipToGroupEnd()
                } else {
                    // The two group starts open before the node is created, so the node and its
                    // children are recorded inside them. Variants 0 through 6 and 9 repeat this
                    // scaffold with the same group keys.
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    // Top arrangement with start alignment stacks the children from the top in the
                    // order they are emitted, so the primary button always sits above the
                    // secondary one.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and composition locals are read before the node exists, because
                    // they are written onto that node right after it is created or reused.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    // The materializer is built from the bare Modifier here, so the column gets no
                    // size or padding of its own. Variant 8 instead passes a padded modifier.
                    val materializer = LayoutNodeApply.materialize(modifier)
                    // The node can only be emitted through an Applier. Otherwise
                    // ComposeRuntime.invalidApplier is called and a NullPointerException is
                    // thrown, so no node is ever created with the wrong applier.
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first composition the factory creates a new node. On later passes the
                    // existing node is reused, so properties set below overwrite the old values
                    // instead of starting fresh.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and locals are pushed to the node on every non-skipped
                    // pass through ComposeRuntime.set.
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    // The key hash is written again only when the node is new or the remembered
                    // value differs. For example, a reused node whose remembered value equals
                    // keyHash skips changedPrimitive entirely.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The materialized modifier is applied, and a group is opened through a
                    // delegate that wraps the same composer. Everything emitted after this call
                    // becomes a child of the column.
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    // The label is resolved through the composer during composition, so it follows
                    // the resource configuration current at that point.
                    val primaryText = GuestUserScreens.stringResource(composer, 2131886779)
                    // The primary button is outlined and bound to onPrimaryAction. Its modifier
                    // comes from padModifier with a string resource, and the two trailing false
                    // values are passed unchanged.
                    OutlinedIconTextButton(
                        0,
                        56,
                        modifier.padModifier(R.string.button_activate),
                        null,
                        primaryText,
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    // The secondary label goes through AlertUtil.layoutText with the medium size
                    // read from the SurfaceStyle.style composition local. If that local holds
                    // something other than Dimensions, the cast throws ClassCastException.
                    val secondaryText = AlertUtil.layoutText(
                        modifier,
                        (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                        composer,
                        2131890276,
                        composer,
                    )
                    // The secondary button is elevated and bound to onSecondaryAction. Apart from
                    // its label and padModifier key, it takes the same arguments as the primary
                    // button.
                    ElevatedTextButton(
                        0,
                        56,
                        modifier.padModifier(R.string.backup_primary_action),
                        null,
                        secondaryText,
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    // This is the last call in the branch and runs only on the non-skip path,
                    // matching the group and node starts above, which also run only there. Every
                    // column branch ends with the same four values.
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Uses the same column scaffold and button pair as variant 0. Only the two label
            // resources and the two padModifier keys differ.
            1 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    val materializer = LayoutNodeApply.materialize(modifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    // This label is resolved during composition with the composer, like the
                    // primary label in every button branch.
                    val primaryText = GuestUserScreens.stringResource(composer, 2131887284)
                    OutlinedIconTextButton(
                        0,
                        56,
                        modifier.padModifier(R.string.poi_navigate),
                        null,
                        primaryText,
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    // The secondary label again uses the medium dimension from SurfaceStyle.style,
                    // so it changes whenever that local changes.
                    val secondaryText = AlertUtil.layoutText(
                        modifier,
                        (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                        composer,
                        2131887285,
                        composer,
                    )
                    ElevatedTextButton(
                        0,
                        56,
                        modifier.padModifier(R.string.poi_share),
                        null,
                        secondaryText,
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Uses the same scaffold as variant 0, but the buttons are placed differently: the
            // primary is centered, and the secondary gets no modifier and the value 60 in place of
            // 56.
            2 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    val materializer = LayoutNodeApply.materialize(modifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    val stringResource = GuestUserScreens.stringResource(composer, 2131888512)
                    // Centering is applied to the primary button alone through its own alignment
                    // element, because the column itself still aligns to the start.
                    val alignment = Alignment.CenterHorizontally
                    OutlinedIconTextButton(
                        0,
                        56,
                        HorizontalAlignElement(alignment),
                        null,
                        stringResource,
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    // The label is built inline as an argument, so layoutText runs after the
                    // primary button has been emitted, keeping the same read order as the other
                    // branches.
                    ElevatedTextButton(
                        0,
                        60,
                        null,
                        null,
                        AlertUtil.layoutText(
                            modifier,
                            (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                            composer,
                            2131886781,
                            composer,
                        ),
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Both buttons pass null as their modifier and 60 as their second argument, so neither
            // gets a padModifier key.
            3 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    val materializer = LayoutNodeApply.materialize(modifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    // The primary label is resolved inline during the call, after the column group
                    // has been opened.
                    OutlinedIconTextButton(
                        0,
                        60,
                        null,
                        null,
                        GuestUserScreens.stringResource(composer, 2131888476),
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    ElevatedTextButton(
                        0,
                        60,
                        null,
                        null,
                        AlertUtil.layoutText(
                            modifier,
                            (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                            composer,
                            2131888518,
                            composer,
                        ),
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Follows the layout of variant 3 with different primary and secondary label
            // resources.
            4 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    val materializer = LayoutNodeApply.materialize(modifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    OutlinedIconTextButton(
                        0,
                        60,
                        null,
                        null,
                        GuestUserScreens.stringResource(composer, 2131888501),
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    ElevatedTextButton(
                        0,
                        60,
                        null,
                        null,
                        AlertUtil.layoutText(
                            modifier,
                            (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                            composer,
                            2131886780,
                            composer,
                        ),
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Uses the same label resources and arguments as variant 3, so the rendered content
            // matches it, and a change to one of them is not carried over to the other.
            5 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    val materializer = LayoutNodeApply.materialize(modifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    // The primary label resource here is the same one used in variant 3.
                    OutlinedIconTextButton(
                        0,
                        60,
                        null,
                        null,
                        GuestUserScreens.stringResource(composer, 2131888476),
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    ElevatedTextButton(
                        0,
                        60,
                        null,
                        null,
                        AlertUtil.layoutText(
                            modifier,
                            (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                            composer,
                            2131888518,
                            composer,
                        ),
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Shares the secondary label resource with variants 3 and 5, but uses its own primary
            // label resource.
            6 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    val materializer = LayoutNodeApply.materialize(modifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    OutlinedIconTextButton(
                        0,
                        60,
                        null,
                        null,
                        GuestUserScreens.stringResource(composer, 2131888463),
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    ElevatedTextButton(
                        0,
                        60,
                        null,
                        null,
                        AlertUtil.layoutText(
                            modifier,
                            (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                            composer,
                            2131888518,
                            composer,
                        ),
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Skips the column scaffold and emits a divider followed by
            // PaymentScreens.TitleAndMessage, both directly under the caller's scope.
            7 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The divider's modifier is derived from the large dimension in
                    // SurfaceStyle.style, so the divider is emitted before the title content and
                    // sits above it.
                    Divider.render(
                        androidx.compose.foundation.layout.d_2.e(
                            modifier,
                            (composer.consume(SurfaceStyle.style) as Dimensions).large,
                        ),
                        composer,
                    )
                    // Both callbacks are passed straight to TitleAndMessage together with the flag
                    // value 0. The mapping of each callback to a child is decided there.
                    PaymentScreens.TitleAndMessage(onPrimaryAction, onSecondaryAction, composer, 0)
                }
            }
            // Expects a DismissHandler receiver. A BoxScope passed here fails the cast, and the
            // same holds the other way round for the BoxScope branches.
            8 -> {
                receiver as DismissHandler
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The column modifier is built from the mediumLarge dimension before the
                    // groups open, so the local is read even on a pass where the node is only
                    // reused.
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(
                        modifier,
                        (composer.consume(SurfaceStyle.style) as Dimensions).mediumLarge,
                    )
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    // The modifier is materialized from columnModifier, not the bare Modifier, so
                    // the spacing applies to the whole column.
                    val materializer = LayoutNodeApply.materialize(columnModifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    val firstText = GuestUserScreens.stringResource(composer, 2131886515)
                    // The icon is a ResourceLabel wrapping a drawable resource id, and it is
                    // created again on each non-skipped pass.
                    val firstIcon = ResourceLabel(2131231312)
                    // The first list item is bound to onPrimaryAction. Besides the label,
                    // modifier, icon, callback and composer, it receives only null, false, 0 and
                    // 0.0f, plus the final value 3956.
                    WelviViaList.item(
                        firstText,
                        modifier.padModifier(R.string.discover_benefit_first),
                        null,
                        firstIcon,
                        null,
                        false,
                        null,
                        onPrimaryAction,
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        3956,
                    )
                    val secondText = GuestUserScreens.stringResource(composer, 2131886516)
                    val secondIcon = ResourceLabel(2131231834)
                    // The second item mirrors the first with its own label, icon and padModifier
                    // key, and is bound to onSecondaryAction.
                    WelviViaList.item(
                        secondText,
                        modifier.padModifier(R.string.discover_benefit_second),
                        null,
                        secondIcon,
                        null,
                        false,
                        null,
                        onSecondaryAction,
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        3956,
                    )
                    // This closes the column on the non-skip path, just as in the button branches.
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            // Mixes both placements: the primary button gets a padModifier key and the value 56,
            // and the secondary gets a null modifier and the value 60.
            9 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                if ((flags and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = LayoutNode2.create
                    val materializer = LayoutNodeApply.materialize(modifier)
                    if (composer.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, LayoutNode2.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, LayoutNode2.setLocalMap, composer)
                    val setKeyHash = LayoutNode2.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.changedPrimitive(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.emitGroupWithModifier(0, materializer, ComposeDelegate(composer), composer, 2058660585)
                    val primaryText = GuestUserScreens.stringResource(composer, 2131886742)
                    // The primary button is bound to onPrimaryAction like every primary control in
                    // this class.
                    OutlinedIconTextButton(
                        0,
                        56,
                        modifier.padModifier(R.string.guest_request_access),
                        null,
                        primaryText,
                        onPrimaryAction,
                        composer,
                        false,
                        false,
                    )
                    // The secondary label uses the medium dimension, and the button uses the same
                    // trailing false values as the others.
                    ElevatedTextButton(
                        0,
                        60,
                        null,
                        null,
                        AlertUtil.layoutText(
                            modifier,
                            (composer.consume(SurfaceStyle.style) as Dimensions).medium,
                            composer,
                            2131886740,
                            composer,
                        ),
                        onSecondaryAction,
                        composer,
                        false,
                        false,
                    )
                    // This runs only when the column was opened above on the same pass.
                    ValueHelpers.appendFourBooleans(composer, false, true, false, false)
                }
            }
            else -> {
                // The composer is cast to Composer only for the skip check and the skip call.
                // The list section receives the plain Composer.
                receiver as DismissHandler
                // Like the other branches, a non-Composer argument fails here before any item is
                // built.
                val composer = composerArg as Composer
                val flags = (changedFlags as Number).toInt()
                // Uses the same mask test as the other branches, for example flags 0x10 with a
                // skipping composer ends the group without rebuilding the list.
                if ((flags and 0x11) == 0x10 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Builds a new two-element list on every non-skipped pass. The first entry
                    // calls onPrimaryAction and the second calls onSecondaryAction, and their
                    // order in the array sets their order on screen.
                    ItemListSection.content(
                        CollectionUtils2.listOf(
                            arrayOf(
                                ListItemData(
                                    GuestUserScreens.stringResource(composer, 2131887346),
                                    null, null, null, false, null, null, null,
                                    onPrimaryAction,
                                    510,
                                ),
                                ListItemData(
                                    GuestUserScreens.stringResource(composer, 2131887350),
                                    null, null, null, false, null, null, null,
                                    onSecondaryAction,
                                    510,
                                ),
                            )
                        ),
                        null,
                        false,
                        0.0f,
                        composer,
                        0,
                        14,
                    )
                }
            }
        }
        // Returns Unit for every variant, including skipped ones, to satisfy the Function3
        // signature.
        return Unit
    }
}
