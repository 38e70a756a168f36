/*
 * Implements one callable type whose instances are Compose content lambdas, each taking a
 * receiver, a Composer and an integer of changed bits. The integer kind fixed at construction
 * picks which body is emitted, and the stored onClick callback is handed to whatever button, list,
 * card or control that body draws. For kinds 0 through 28 a shared early check may skip the whole
 * body; any other kind treats the receiver as an ErrorState and does its own change tracking
 * before drawing an error screen. Several kinds emit a Column node inline through a fixed sequence
 * of group, node and setter calls on the composer. Sizes and text styles come from composition
 * locals read on each invocation.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.runtime.Composer
import app.format.ValueHelpers.applyCompositeKeyHash
import app.format.ValueHelpers.endColumn as endColumnGroups
import app.screens2.ScreenCalls
import app.screens2.ElevatedTextButton
import app.screens2.OutlinedIconTextButton
import app.screens2.TonalTextButton
import app.screens2.VerticalSpacer
import app.screens2.GuestUserScreens.stringResource
import app.settings.SettingsCalls.Screen
import app.textfield.ResourceIcon
import app.theme2.LocalDimensions as LocalSurfaceStyle
import app.theme2.LocalTypography
import app.theme2.Dimensions as SurfaceStyle
import app.theme2.Typography
import app.ui.error.ErrorUiComponents
import ui.loadingcontent.ErrorState
import app.ui.theme2.RpaDimensions as SpinnerStyle
import app.ui.theme2.SpinnerStyleLocal.local as SpinnerStyleLocal
import app.ui10.BottomSheetContent
import app.ui10.DriveControls.DriveControlButton
import app.ui9.Divider
import panel.components.PaddingModifier0
import panel.components.PaddingModifierWithUrl
import panel.components.QuestionListCalls.QuestionList
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import app.R

// Composable content bodies; [kind] selects which one is emitted.
class ScreenLambda(val kind: Int, val onClick: Function0<Unit>) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Called by the composition with the scope receiver, the active Composer and the changed bits,
     * and always returns Unit. Only kinds 25 and 26 (through Scopes.weight) and the else branch
     * (as an ErrorState) use the receiver; the other kinds ignore it. A composerArg that is not a
     * Composer, or a changedArg that is not a Number, throws ClassCastException at the casts
     * below.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val onClick = this.onClick
        // The bare Modifier is the base for every modifier chain built below.
        val modifier = Modifier
        val composer = composerArg as Composer
        // This is a var because the else branch folds the receiver's own change result into it
        // before it decides whether to skip.
        var changed = (changedArg as Number).toInt()
        // Skip the body when the composer reports nothing changed
        if (kind in 0..28 && (changed and 0x11) == 16) {
            // This is reached only when bit 4 of changed is set and bit 0 is clear. For example,
            // changed = 16 gives 16 and 0x11 = 16, so the body may be skipped, while 17 gives 17,
            // so the body always runs. Even then the body is skipped only if the composer is
            // currently skipping.
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
        // Kinds outside 0 to 28, including negative values, fall to the else branch, which
        // requires an ErrorState receiver.
        when (kind) {
            // This kind draws a settings entry with the test tag settings_item_vehiclebackups. The
            // leading number is a string resource id passed straight to Screen, and the trailing
            // integers are forwarded unchanged.
            0 ->
            Screen(2131889633, onClick, null, false, "settings_item_vehiclebackups", composer, 27648, 4)
            // This kind draws a spacer, a QuestionList and another spacer, with both spacers as
            // tall as the theme's medium dimension. Medium is read from LocalSurfaceStyle at each
            // use, so the spacers and the list padding all follow the current provider.
            1 -> {
                val composerImpl = composer as Composer
                Divider.Spacer(modifier.height(dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).medium)), composer)
                // The title and subtitle are resolved from resource ids on every composition. The
                // title id is also passed to PaddingModifier0 below.
                val title = stringResource(composer, 2131889622)
                val style = (composerImpl.consume(LocalTypography) as Typography).headlineLarge
                // onClick reaches the list through clickableOf, which wraps the padded modifier.
                // The remaining nulls and trailing integers are forwarded as given.
                QuestionList(
                    title,
                    stringResource(composer, 2131889621),
                    clickableOf(
                        paddingOf(
                            PaddingModifier0(modifier, 2131889622),
                            (composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).medium,
                            0.0f, 2,
                        ),
                        false, null, onClick, 7,
                    ),
                    null,
                    null,
                    null,
                    style,
                    null,
                    null,
                    composer,
                    0,
                    440,
                )
                Divider.Spacer(modifier.height(dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).medium)), composer)
            }
            // Kinds 2 and 3 differ only in string id and test tag, and both pass 24576 and 12.
            2 ->
            Screen(2131889612, onClick, null, false, "settings_general_item_notifications", composer, 24576, 12)
            3 ->
            Screen(2131889619, onClick, null, false, "settings_general_item_wakeup", composer, 24576, 12)
            // This is the legal documents entry. Unlike kinds 0, 2 and 3, it passes 28032 and 0 as
            // the trailing integers.
            4 ->
            Screen(2131889645, onClick, null, false, "settings_permissionsandconsents_legaldocuments", composer, 28032, 0)
            // This kind draws a single outlined button with the OK label. Kinds 10, 11, 13, 27 and
            // 28 use the same call shape with other labels.
            5 ->
            ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composer, R.string.button_ok), onClick, composer, false, false)
            // This kind wraps an elevated close button in a Column with top arrangement, centred
            // horizontally. Kinds 7, 8, 12, 21 and 24 repeat the same emission sequence, changing
            // only the arrangement, the alignment and the child.
            6 -> {
                val alignment = Alignment.CenterHorizontally
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                // The measure policy is built from the arrangement and alignment and is installed
                // on the node further down through SetMeasurePolicy.
                val measurePolicy = ComposeNodes.column(Arrangement.Top, alignment, composerImpl)
                // A second group is opened before the node starts, so both this group and the
                // outer one stay open while the child is composed.
                composerImpl.startReplaceableGroup(-1323940314)
                // The key hash and local map are captured at this position before the node starts,
                // then written onto the node once it exists.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodes.Constructor
                // The materializer for the plain Modifier is held until the node's properties are
                // set and is then passed to ComposeNodes.content.
                val materializer = ComposeNodes.materialize(modifier, composerImpl)
                // If the applier has the wrong type, invalidApplier is called and a
                // NullPointerException is thrown, so nothing below runs.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition (inserting) a new node is created from the factory;
                // otherwise the node already at this position is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and resolved locals are applied between starting the node and
                // composing its content.
                ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = ComposeNodes.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash, so a stable recomposition leaves it alone.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The modifier content is composed into the node, with 2058660585 passed through
                // as given.
                ComposeNodes.content(materializer, composerImpl, 2058660585)
                // This button is the Column's only child, and it receives onClick.
                ScreenCalls.ElevatedTextButton(0, 60, null, null, stringResource(composerImpl, R.string.button_close_screen), onClick, composerImpl, false, false)
                // This is the last call in the branch. Every group and node started above needs a
                // matching end, and this is the only call made after the child.
                endColumnGroups(composerImpl, false, true, false, false)
            }
            7 -> {
                val composerImpl = composer as Composer
                // Children are spaced by the theme's medium dimension. With the single cancel
                // button inside, the spacing adds no visible gap.
                val arrangement = Arrangement.spacedBy((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).medium)
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ComposeNodes.column(arrangement, Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodes.Constructor
                val materializer = ComposeNodes.materialize(modifier, composerImpl)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = ComposeNodes.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeNodes.content(materializer, composerImpl, 2058660585)
                ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composerImpl, R.string.button_cancel), onClick, composerImpl, false, false)
                endColumnGroups(composerImpl, false, true, false, false)
            }
            // This kind uses a Column with top arrangement and start alignment, holding the
            // show-more button.
            8 -> {
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ComposeNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodes.Constructor
                val materializer = ComposeNodes.materialize(modifier, composerImpl)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = ComposeNodes.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeNodes.content(materializer, composerImpl, 2058660585)
                ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composerImpl, R.string.whats_new_show_more), onClick, composerImpl, false, false)
                endColumnGroups(composerImpl, false, true, false, false)
            }
            9 -> {
                // The label comes from a resource id, while PaddingModifier0 receives a separate
                // R.string constant. This kind passes 56 where the plain buttons pass 60.
                val text = stringResource(composer, 2131889708)
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.connectivity_check_availability), null, text, onClick, composer, false, false)
            }
            10 ->
            ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_history), onClick, composer, false, false)
            11 ->
            ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_details), onClick, composer, false, false)
            // The layout matches kind 8; only the child's label differs.
            12 -> {
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ComposeNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodes.Constructor
                val materializer = ComposeNodes.materialize(modifier, composerImpl)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = ComposeNodes.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeNodes.content(materializer, composerImpl, 2058660585)
                ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composerImpl, R.string.button_understood), onClick, composerImpl, false, false)
                endColumnGroups(composerImpl, false, true, false, false)
            }
            13 ->
            ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_receipt), onClick, composer, false, false)
            // The bottom sheet content takes only the callback.
            14 ->
            BottomSheetContent(0, onClick, composer)
            15 -> {
                // This kind draws a card with an icon and label, followed by a VerticalSpacer
                // padded horizontally by the theme margin. CardValue receives margin.value as a
                // raw float, while the spacer converts the same margin through dpOf.
                val text = stringResource(composer, 2131888488)
                val icon = ResourceIcon(2131231464)
                val composerImpl = composer as Composer
                val margin = (composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin.value
                ScreenCalls.CardValue(text, null, null, null, icon, false, null, onClick, margin, null, null, null, composer, 0, 0, 3694)
                ScreenCalls.VerticalSpacer(0, 0, modifier.padding(horizontal = dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin)), composer)
            }
            // This body is identical to kind 15 apart from the label's string id.
            16 -> {
                val text = stringResource(composer, 2131888481)
                val icon = ResourceIcon(2131231464)
                val composerImpl = composer as Composer
                val margin = (composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin.value
                ScreenCalls.CardValue(text, null, null, null, icon, false, null, onClick, margin, null, null, null, composer, 0, 0, 3694)
                ScreenCalls.VerticalSpacer(0, 0, modifier.padding(horizontal = dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin)), composer)
            }
            17 -> {
                val text = stringResource(composer, 2131886415)
                // The testTag is added on top of PaddingModifier0 so UI tests can find this save
                // button by that name.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.departure_planner_save).testTag("departure_planner_temperature_button_save"), null, text, onClick, composer, false, false)
            }
            // This kind uses the tonal button style instead of the outlined one, with the cancel
            // label.
            18 ->
            ScreenCalls.TonalTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_cancel), onClick, composer, false, false)
            19 -> {
                val text = stringResource(composer, 2131886860)
                // The start button carries the test tag charging_session_button_start on its
                // padded modifier.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.charging_action_start).testTag("charging_session_button_start"), null, text, onClick, composer, false, false)
            }
            20 -> {
                val text = stringResource(composer, 2131886795)
                // As in kind 17, the test tag is layered over PaddingModifier0 built from the same
                // OK string constant used in kind 5.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.button_ok).testTag("init_charging_session_button_ok"), null, text, onClick, composer, false, false)
            }
            21 -> {
                // This kind uses a centred Column like kinds 6 and 24, but with a different child.
                val alignment = Alignment.CenterHorizontally
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ComposeNodes.column(Arrangement.Top, alignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodes.Constructor
                val materializer = ComposeNodes.materialize(modifier, composerImpl)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = ComposeNodes.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeNodes.content(materializer, composerImpl, 2058660585)
                val text = stringResource(composerImpl, 2131888943)
                // Unlike the other column children, this button gets 384 as its first argument,
                // and its modifier is a test tag applied directly to Modifier.
                ScreenCalls.OutlinedIconTextButton(384, 56, modifier.testTag("zensania_registration_button_explore"), null, text, onClick, composerImpl, false, false)
                endColumnGroups(composerImpl, false, true, false, false)
            }
            22 -> {
                val composerImpl = composer as Composer
                // The button is framed by a mediumLarge spacer above and a large spacer below,
                // both read from LocalSurfaceStyle.
                Divider.Spacer(modifier.height(dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).mediumLarge)), composer)
                ScreenCalls.TonalTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_help), onClick, composer, false, false)
                Divider.Spacer(modifier.height(dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).large)), composer)
            }
            23 -> {
                // consume is called directly on composer here. The button passes 24576, 44 and
                // true where most kinds pass 0, 60 and false.
                Divider.Spacer(modifier.height(dpOf((composer.consume(LocalSurfaceStyle) as SurfaceStyle).mediumLarge)), composer)
                ScreenCalls.OutlinedIconTextButton(24576, 44, null, null, stringResource(composer, R.string.button_close_screen), onClick, composer, true, false)
            }
            24 -> {
                val alignment = Alignment.CenterHorizontally
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ComposeNodes.column(Arrangement.Top, alignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodes.Constructor
                val materializer = ComposeNodes.materialize(modifier, composerImpl)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = ComposeNodes.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeNodes.content(materializer, composerImpl, 2058660585)
                val text = stringResource(composerImpl, 2131889722)
                // The modifier comes from PaddingModifierWithUrl, which takes a link string in
                // addition to the resource id.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifierWithUrl(modifier, R.string.connectivity_connect, "https://www.carmaker.example/connectivity/connect"), null, text, onClick, composerImpl, false, false)
                endColumnGroups(composerImpl, false, true, false, false)
            }
            25 -> {
                val composerImpl = composer as Composer
                // The local read sits in its own replace group with a fixed key, and
                // endReplaceGroup closes that group before the button is emitted.
                composerImpl.startReplaceGroup(-351325260)
                val spinners = composerImpl.consume(SpinnerStyleLocal) as SpinnerStyle
                composerImpl.endReplaceGroup()
                // The size comes from driveControlSmallButtonSize. Scopes.weight then receives the
                // receiver, with weight 1.0 and true, so this kind depends on the receiver it is
                // invoked with.
                DriveControlButton(0, Scopes.weight(receiver, modifier.size(dpOf(spinners.driveControlSmallButtonSize)), 1.0f, true), onClick, composer, false)
            }
            // This body is identical to kind 25.
            26 -> {
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-351325260)
                val spinners = composerImpl.consume(SpinnerStyleLocal) as SpinnerStyle
                composerImpl.endReplaceGroup()
                DriveControlButton(0, Scopes.weight(receiver, modifier.size(dpOf(spinners.driveControlSmallButtonSize)), 1.0f, true), onClick, composer, false)
            }
            27 ->
            ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_documents), onClick, composer, false, false)
            28 ->
            ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_pdf), onClick, composer, false, false)
            // Error content for the "pdf" source
            else -> {
                // The cast throws ClassCastException when the receiver is not an ErrorState.
                val error = receiver as ErrorState
                // When bits 1 and 2 are clear, the error's state is not yet known, so it is
                // compared here: with composer.changed when bit 3 is clear, otherwise with
                // changedInstance. A change sets bit 2 (value 4); no change sets bit 1 (value 2).
                if ((changed and 6) == 0) {
                    val errorChanged = if ((changed and 8) == 0) composer.changed(error) else composer.changedInstance(error)
                    changed = changed or (if (errorChanged) 4 else 2)
                }
                // The body is skipped only when bits 1 and 4 are set and bit 0 is clear. For
                // example, changedArg 16 with an unchanged error becomes 18, and 18 and 0x13 = 18,
                // so a skipping composer jumps to the group end. With a changed error it becomes
                // 20, and 20 and 0x13 = 16, so the screen is redrawn.
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This moves bits 1 to 3 of changed up to bits 4 to 6 and sets bits 1 and 2. For
                // example, changed 20 gives 160 and 0x70 = 32, so flags = 38; changed 18 gives 144
                // and 0x70 = 16, so flags = 22.
                val flags = 6 or ((changed shl 3) and 0x70)
                // The source name pdf, the error and onClick are passed to ErrorScreen, while the
                // two nulls and the trailing 12 are forwarded as given.
                ScreenCalls.ErrorScreen("pdf", error, null, null, onClick, composer, flags, 12)
            }
        }
        // Every branch that is not skipped ends here with Unit, the same value the early returns
        // give.
        return Unit
    }
}
