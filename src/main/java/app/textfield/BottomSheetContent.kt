/*
 * Lays out the body of a bottom sheet inside a column scope. It draws an outer column holding a
 * drag handle, then an inner column holding the caller's content followed by bottom spacing, then
 * a full-width divider. The handle's pointer modifier runs SheetStateSyncCoroutine on the shared
 * InternalBottomSheetState. The same pointer modifier is also the starting point for the content
 * modifier. The IconLayoutState indicator decides whether the content scrolls, and its
 * bottomSpacing sets the space after the content. Replaceable groups are opened and closed in
 * nested order, so the slot layout stays stable between compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.callbacks.CarStatusScreen8
import app.compose.LayoutHelper
import app.compose3.ComposeNavHelper
import app.screens2.DragHandle
import app.ui10.ContentSizer
import app.ui9.Divider
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.compose.dpOf
import app.theme2.bottomSpacing

/**
 * Composable body called with a column scope, a composer and changed flags. The sheet state and
 * coroutine scope go into the outer column's modifier, the sheet state also drives the drag sync,
 * and modifier is applied only to the closing divider.
 */
class BottomSheetContent(
    val sheet: InternalBottomSheetState,
    val scope: u0.W_2,
    val modifier: Modifier,
    val state: IconLayoutState,
    content: ComposableLambda
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Keeps the caller's content as a typed three-argument function so it can be invoked directly
     * with a scope, the composer and flags.
     */
    val content: Function3<Any?, Composer, Int, Any?> = content

    /**
     * Casts each untyped argument before use, so a wrong argument type fails here with a cast
     * exception.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The body is skipped only when the masked flags equal exactly 16 and the composer reports
        // skipping. For example, 16 and 81 gives 16, which may skip, while 17 and 81 gives 17,
        // which always recomposes.
        if ((changed and 81) == 16) {
            val skippingComposer = composer as Composer
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        val companion = Modifier
        val fillWidth = androidx.compose.foundation.layout.d_2.t(companion.fillMaxWidth(1.0f))
        // The result is the outer column's modifier. It is built from the full-width modifier plus
        // a CarStatusScreen8 made from this sheet and scope.
        val positioned = androidx.compose.ui.layout.a_2.b(fillWidth, CarStatusScreen8(9, this.sheet, this.scope))
        val composerImpl = composer as Composer
        // outer column: drag handle above the sheet content
        composerImpl.startReplaceableGroup(-483455358)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        // A top-arranged, start-aligned measure policy. The same arrangement and alignment are
        // reused for the inner column.
        val measurePolicy = ComposeNodes.column(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeNodes.Constructor
        val materialized = ComposeNodes.materialize(positioned, composerImpl)
        // The applier check is done once and reused for the inner node, because both nodes use the
        // same composer.
        val hasApplier = composerImpl.a is u0.f_2
        if (!hasApplier) {
            ComposeNodes.invalidApplier()
        }
        composerImpl.startReusableNode()
        // On first composition a new layout node is created; on later passes the existing node in
        // the slot is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNodes.SetMeasurePolicy
        ComposeNodes.set(measurePolicy, setMeasurePolicy, composerImpl)
        val setLocalMap = ComposeNodes.SetResolvedCompositionLocals
        ComposeNodes.set(localMap, setLocalMap, composerImpl)
        val setKeyHash = ComposeNodes.SetCompositeKeyHash
        // The composite key hash is written only on insertion or when the remembered value
        // differs, so unchanged recompositions skip this write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            LayoutHelper.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        LayoutHelper.materializeContent(0, materialized, null, composerImpl, 2058660585)
        val columnScope = a0.y_2.a
        // The handle modifier is built from this sheet's SheetStateSyncCoroutine, so drags on the
        // handle update the same state that sets the peek height.
        val pointerModifier = W0.A_2.a(columnScope.a(companion), Unit, SheetStateSyncCoroutine(this.sheet))
        DragHandle.DragHandle(columnScope.a(pointerModifier), composerImpl, 6)
        composerImpl.startReplaceableGroup(-1097153759)
        // The content modifier starts from the pointer modifier, not from a fresh Modifier, so the
        // content area carries the same drag behaviour.
        val fullWidth = pointerModifier.fillMaxWidth(1.0f)
        composerImpl.startReplaceableGroup(-1097153729)
        // The indicator is read on each composition. A change to or from FullHeight switches
        // between the scrolling and the plain modifier.
        val state = this.state
        // only the full-height sheet scrolls its content
        val contentModifier = if (state.getIndicator() == SwitchState.FullHeight) ContentSizer.verticalScroll(fullWidth, ContentSizer.rememberScrollState(composerImpl, 1), false, 14) else fullWidth
        composerImpl.endReplaceGroup()
        composerImpl.endReplaceGroup()
        val wrapped = androidx.compose.foundation.layout.d_2.t(contentModifier)
        // inner column holding the caller's content
        composerImpl.startReplaceableGroup(-483455358)
        val innerMeasurePolicy = ComposeNodes.column(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val innerKeyHash = composerImpl.compoundKeyHash
        val innerLocalMap = composerImpl.currentCompositionLocalMap
        val innerMaterialized = ComposeNodes.materialize(wrapped, composerImpl)
        if (!hasApplier) {
            ComposeNodes.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeNodes.set(innerMeasurePolicy, setMeasurePolicy, composerImpl)
        ComposeNodes.set(innerLocalMap, setLocalMap, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
            LayoutHelper.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        LayoutHelper.materializeContent(0, innerMaterialized, null, composerImpl, 2058660585)
        val changedFlags: Int = 6
        // The content receives the inner column's scope rather than scopeArg, and flags of 6.
        this.content.invoke(columnScope, composerImpl, changedFlags)
        // After the content, the state's bottomSpacing value, read as Dp, is passed on in dp.
        com.google.android.gms.internal.measurement.J0_2.s(companion, (state.bottomSpacing.value as Dp).value, composerImpl, false, true)
        composerImpl.endReplaceGroup()
        composerImpl.endReplaceGroup()
        // The divider is as tall as sheetPadding (1 dp) and spans the full width, using the
        // modifier given to this class.
        Divider.render(this.modifier.height(dpOf(this.sheet.sheetPadding)).fillMaxWidth(1.0f), composerImpl)
        composerImpl.endReplaceGroup()
        // Closes the groups still open from the outer column.
        ComposeNavHelper.endGroups(composerImpl, true, false, false)
    }
}
