/*
 * Draws one of several button or card bodies, picked by kind, as a three-argument function that
 * the composition calls with a scope receiver, the composer and the change bits. invoke first
 * checks the change bits and, when the composer allows it, skips the whole body. Otherwise it
 * dispatches on kind: four kinds wrap an outlined button in a Column node emitted by hand through
 * the composer, and the rest emit a button, a card with a spacer, or a weighted drive control
 * button directly. Every branch wires the same onClick, and a kind with no branch throws
 * IllegalStateException. Each branch's start and end group calls must stay balanced for the
 * composer's slot table.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.runtime.Composer
import app.format.ValueHelpers.applyCompositeKeyHash
import app.format.ValueHelpers.endColumn as endColumnGroups
import app.screens2.ScreenCalls
import app.screens2.OutlinedIconTextButton
import app.screens2.VerticalSpacer
import app.screens2.GuestUserScreens.stringResource
import app.textfield.ResourceIcon
import app.theme2.LocalDimensions as LocalSurfaceStyle
import app.theme2.Dimensions as SurfaceStyle
import app.ui.theme2.RpaDimensions as SpinnerStyle
import app.ui.theme2.SpinnerStyleLocal.local as SpinnerStyleLocal
import app.ui10.DriveControls.DriveControlButton
import panel.components.PaddingModifier0
import panel.components.PaddingModifierWithUrl
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import app.R

/**
 * The bodies of [ScreenLambda] that its callers build (ScreenLambda.kt holds the whole R8-merged class, left out of
 * the build: its kind 14 draws a bottom sheet content that exists nowhere, and no caller builds it nor kinds 0-6, 11,
 * 18, 21-23, 27, 28 or the pdf error default): the toolbar screens' buttons (7-10, 12 from ScreenContentLambda), the
 * slots' buttons (13, 17, 20 from ComposableSlot), the rewards list's help and details cards (15, 16), the charging
 * session's start button (19), the home card's button (24 from HomeComposeLambda), the drive controls' buttons (25
 * ZensaNiaScreens, 26 ChangeAuthModeScreen). Any other kind throws [IllegalStateException].
 */
class ScreenLambda(val kind: Int, val onClick: Function0<Unit>) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The composer argument must be the runtime composer and the changed argument must be a
     * Number. Both are cast without any check.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // onClick is read once into a local so that every branch passes the same callback to its
        // button or card.
        val onClick = this.onClick
        // The base modifier that every case starts from before adding padding, size or test tags.
        val modifier = Modifier
        // If the argument is not a Composer, this throws ClassCastException before any group is
        // touched.
        val composer = composerArg as Composer
        var changed = (changedArg as Number).toInt()
        // Skip the body when the composer reports nothing changed
        if (kind in 0..28 && (changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            // Skipping is also refused when the composer is not skipping, for example on first
            // insertion. The body then runs even though the bits allowed a skip.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
        // Kinds 7, 8, 12 and 24 emit a Column node around their button. Kinds 9, 10, 13, 17, 19
        // and 20 emit a button alone, 15 and 16 a card and a spacer, and 25 and 26 a drive control
        // button.
        when (kind) {
            7 -> {
                val composerImpl = composer as Composer
                // The spacing comes from the medium dimension of the current LocalSurfaceStyle.
                // Reading it through consume makes this body recompose when that style changes.
                val arrangement = Arrangement.spacedBy((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).medium)
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                // The measure policy is built from the arrangement and the start alignment before
                // the node exists. It is applied to the node further down.
                val measurePolicy = ComposeNodes.column(arrangement, Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                // The compound key hash and the local map are captured before startReusableNode,
                // so they describe the enclosing position, not the new node.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodes.Constructor
                val materializer = ComposeNodes.materialize(modifier, composerImpl)
                // The node constructor can only be used with an Applier. Any other applier stops
                // here before a node is started.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // On first composition a new node is created from the constructor. On
                // recomposition the existing node at this slot is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and the resolved composition locals are written on every
                // pass. The composer's set only applies a value when it differs from the one last
                // stored.
                ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = ComposeNodes.SetCompositeKeyHash
                // The key hash is written on insertion, or when the remembered value no longer
                // matches. A reused node with an unchanged hash skips the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The materialized modifier is applied here, and the content group opens under the
                // fixed key. The button that follows becomes the Column's child.
                ComposeNodes.content(materializer, composerImpl, 2058660585)
                // The column branches pass 60 and a null modifier to the button. The branches that
                // pass their own padding modifier pass 56 instead.
                ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composerImpl, R.string.button_cancel), onClick, composerImpl, false, false)
                // This closes the content group, the node and the two replaceable groups opened
                // above. Any extra start or end call inside the branch must be matched here.
                endColumnGroups(composerImpl, false, true, false, false)
            }
            8 -> {
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                // Kind 8 is laid out like kind 7, except that its Arrangement.Top puts no spacing
                // between children. Only the button label differs otherwise.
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
                // Both the label and the padding modifier's resource are looked up in the same
                // composition. No Column is emitted, so the button sits directly in the caller's
                // layout.
                val text = stringResource(composer, 2131889708)
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.connectivity_check_availability), null, text, onClick, composer, false, false)
            }
            10 ->
            ScreenCalls.OutlinedIconTextButton(0, 60, null, null, stringResource(composer, R.string.charging_session_button_history), onClick, composer, false, false)
            12 -> {
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                // Kind 12 repeats the Column sequence of kind 8 and shows the understood label.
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
            15 -> {
                val text = stringResource(composer, 2131888488)
                val icon = ResourceIcon(2131231464)
                val composerImpl = composer as Composer
                // The margin is read as a raw value for the card's argument. It is read again
                // below, as a dp, for the spacer's padding.
                val margin = (composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin.value
                ScreenCalls.CardValue(text, null, null, null, icon, false, null, onClick, margin, null, null, null, composer, 0, 0, 3694)
                // The spacer after the card is padded by the surface margin, so consecutive cards
                // are separated by the same amount they are indented.
                ScreenCalls.VerticalSpacer(0, 0, modifier.padding(horizontal = dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin)), composer)
            }
            16 -> {
                // Kind 16 is built exactly like kind 15, with the same icon and the same margin
                // handling, and differs only in its label.
                val text = stringResource(composer, 2131888481)
                val icon = ResourceIcon(2131231464)
                val composerImpl = composer as Composer
                val margin = (composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin.value
                ScreenCalls.CardValue(text, null, null, null, icon, false, null, onClick, margin, null, null, null, composer, 0, 0, 3694)
                ScreenCalls.VerticalSpacer(0, 0, modifier.padding(horizontal = dpOf((composerImpl.consume(LocalSurfaceStyle) as SurfaceStyle).margin)), composer)
            }
            17 -> {
                val text = stringResource(composer, 2131886415)
                // The test tag identifies the save button in UI tests. Changing the string breaks
                // any lookup by that tag.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.departure_planner_save).testTag("departure_planner_temperature_button_save"), null, text, onClick, composer, false, false)
            }
            19 -> {
                val text = stringResource(composer, 2131886860)
                // The padding modifier gets its resource first, and the test tag is chained after
                // it. The tag therefore sits on the outermost modifier passed to the button.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.charging_action_start).testTag("charging_session_button_start"), null, text, onClick, composer, false, false)
            }
            20 -> {
                val text = stringResource(composer, 2131886795)
                // Like kinds 17 and 19, kind 20 pairs a padding resource with a test tag on a bare
                // button of size argument 56.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifier0(modifier, R.string.button_ok).testTag("init_charging_session_button_ok"), null, text, onClick, composer, false, false)
            }
            24 -> {
                val alignment = Alignment.CenterHorizontally
                val composerImpl = composer as Composer
                // Column layout node, emitted inline
                composerImpl.startReplaceableGroup(-483455358)
                // Centering the children horizontally is what sets kind 24 apart from the other
                // column kinds. The rest of the node sequence is the same.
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
                // The URL is handed to the modifier helper together with the string resource. It
                // is not opened by this lambda.
                ScreenCalls.OutlinedIconTextButton(0, 56, PaddingModifierWithUrl(modifier, R.string.connectivity_connect, "https://www.carmaker.example/connectivity/connect"), null, text, onClick, composerImpl, false, false)
                endColumnGroups(composerImpl, false, true, false, false)
            }
            25 -> {
                val composerImpl = composer as Composer
                // A replaceable group wraps only the read of the spinner style. Removing the W
                // without also removing the matching r(false) unbalances the groups.
                composerImpl.startReplaceGroup(-351325260)
                // The cast assumes the local holds a SpinnerStyle. Any other value throws
                // ClassCastException inside the open group, before endReplaceGroup runs.
                val spinners = composerImpl.consume(SpinnerStyleLocal) as SpinnerStyle
                composerImpl.endReplaceGroup()
                // The button is given a fixed size from the spinner style and a weight of 1.0 with
                // fill. This only has an effect inside a Row or Column parent.
                DriveControlButton(0, Scopes.weight(receiver, modifier.size(dpOf(spinners.driveControlSmallButtonSize)), 1.0f, true), onClick, composer, false)
            }
            26 -> {
                val composerImpl = composer as Composer
                // Kind 26 repeats kind 25 step for step, with the same group key, style read and
                // button size.
                composerImpl.startReplaceGroup(-351325260)
                val spinners = composerImpl.consume(SpinnerStyleLocal) as SpinnerStyle
                composerImpl.endReplaceGroup()
                DriveControlButton(0, Scopes.weight(receiver, modifier.size(dpOf(spinners.driveControlSmallButtonSize)), 1.0f, true), onClick, composer, false)
            }
            else -> throw IllegalStateException("ScreenLambda kind $kind is not built")
        }
        // Every branch that returns reaches this line, and so does the skip path above. The
        // function's result is therefore Unit whenever it does not throw.
        return Unit
    }
}
