/*
 * Composes one of five small pieces of an edit sheet, chosen by slotIndex, and wires the same
 * callback into the button each piece shows. Slot 0 is a sheet button, slot 1 is an icon button
 * with the test tag "route_edit_button_remove", slot 2 is a horizontally centred column holding a
 * labelled button, slot 3 is a padded column with a title, a message and a secondary button, and
 * any other value is a labelled button. Each invoke call reads the Composer from its second
 * argument and an Int of change flags from its third, and always returns Unit.
 */
package app.settings11

import androidx.compose.foundation.layout.padding
import app.ui9.ModifierUtils
import app.screens2.ButtonsKt
import app.screens2.GuestUserScreens
import app.screens2.StyledText
import app.format.ValueHelpers
import app.theme2.SurfaceStyle
import app.theme2.Dimensions
import app.theme2.Typography
import app.theme2.TypographyDefaults
import androidx.compose.ui.Alignment
import filters.ModifierCompanion
import app.util.listener.Action3
import app.util.listener.Function0
import layout.Arrangement
import layout.ColumnLayout
import measure.LayoutNodeApply
import node.LayoutNode2
import platform.PaymentType
import runtime.ComposeRuntime
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposeDelegate

/**
 * Any slotIndex other than 0 to 3, negative values included, falls through to the else branch, and
 * every branch hands the same callback to its button.
 */
class EditSheetContent(
    val slotIndex: Int,
    val callback: Function0<*>
) : Action3 {
    /**
     * The first argument is never read, o1 must be a Composer and o2 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val unit = Unit
        val modifier = ModifierCompanion
        when (slotIndex) {
            0 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // A branch skips only when bit 0 of the flags is clear, bit 4 is set and the
                // composer is skipping: 16 and 0x11 is 16, so it may skip, while 17 gives 17 and 0
                // gives 0, so it recomposes.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) { composerImpl.skipToGroupEnd(); return unit }
                }
                val label = GuestUserScreens.string(composer, 2131886783)
                ButtonsKt.sheetButton(0, 60, null, null, label, callback, composer, false, false)
            }
            1 -> {
                val composer = o1 as Composer
                // This branch has no skip check and reads no flags, so it re-emits the icon button
                // on every call.
                ButtonsKt.iconButton(2131231494, callback, PaymentType.testTag(modifier, "route_edit_button_remove"), false, 0L, composer, 384, 24)
            }
            2 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) { composerImpl.skipToGroupEnd(); return unit }
                }
                val alignment = Alignment.CenterHorizontally
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(-483455358)
                // The column stacks its children from the top and centres them horizontally, and
                // the two replaceable groups give this node a stable position key.
                val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, alignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = LayoutNode2.factory
                val modifierC = LayoutNodeApply.materializerOf(modifier)
                // The node is only emitted when the composer's applier is an Applier, and
                // otherwise invalidApplier is called and an exception ends composition.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // A new LayoutNode is built from the factory only while inserting, and on
                // recomposition the existing node is reused and then updated by the setters below.
                if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode()
                val measureSetter = LayoutNode2.setMeasurePolicy
                ComposeRuntime.update(measurePolicy, measureSetter, composerImpl)
                val localMapSetter = LayoutNode2.setLocalMap
                ComposeRuntime.update(localMap, localMapSetter, composerImpl)
                val keyHashSetter = LayoutNode2.setKeyHash
                // The key hash is written to the node on first insert or when the remembered value
                // differs, so unchanged recompositions skip that write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ValueHelpers.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                val skippableUpdater = ComposeDelegate(composerImpl)
                // The children of the column are emitted after startContent and before endColumn,
                // so any new child must go between these two calls.
                ValueHelpers.startContent(0, modifierC, skippableUpdater, composerImpl, 2058660585)
                val label2 = GuestUserScreens.string(composerImpl, 2131886820)
                val contentDiscription = ModifierUtils.withDescription(modifier, 2131886820)
                ButtonsKt.labeledButton(0, 56, contentDiscription, null, label2, callback, composerImpl, false, false)
                ValueHelpers.endColumn(composerImpl, false, true, false, false)
            }
            3 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) { composerImpl.skipToGroupEnd(); return unit }
                }
                val dimensionsLocal = SurfaceStyle.local
                val composerImpl = composer as Composer
                // Horizontal padding comes from the medium size and vertical padding from the
                // large size of the Dimensions provided through SurfaceStyle.local.
                val paddingValues = modifier.padding(
                    horizontal = (composerImpl.consume(dimensionsLocal) as Dimensions).medium,
                    vertical = (composerImpl.consume(dimensionsLocal) as Dimensions).large
                )
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = LayoutNode2.factory
                val modifierC = LayoutNodeApply.materializerOf(paddingValues)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode()
                val measureSetter = LayoutNode2.setMeasurePolicy
                ComposeRuntime.update(measurePolicy, measureSetter, composerImpl)
                val localMapSetter = LayoutNode2.setLocalMap
                ComposeRuntime.update(localMap, localMapSetter, composerImpl)
                val keyHashSetter = LayoutNode2.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ValueHelpers.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                val skippableUpdater = ComposeDelegate(composerImpl)
                ValueHelpers.startContent(0, modifierC, skippableUpdater, composerImpl, 2058660585)
                val title = GuestUserScreens.string(composerImpl, 2131887341)
                val typographyLocal = TypographyDefaults.local
                StyledText.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, ((composerImpl.consume(typographyLocal) as Typography).titleStyle()), title, null, null, null, null, composerImpl, null, null, false)
                val message = GuestUserScreens.string(composerImpl, 2131887339)
                val messageStyle = (composerImpl.consume(typographyLocal) as Typography).bodyStyle()
                // Only the message gets extra vertical padding, the small size, which separates it
                // from the title and the reset button.
                val res = modifier.padding(vertical = (composerImpl.consume(dimensionsLocal) as Dimensions).small)
                StyledText.text(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, res, messageStyle, message, null, null, null, null, composerImpl, null, null, false)
                val resetLabel = GuestUserScreens.string(composerImpl, 2131887340)
                val modifierD = ModifierUtils.withDescription(modifier, 2131887340)
                ButtonsKt.secondaryButton(resetLabel, callback, modifierD, false, null, composerImpl, 0, 24)
                ValueHelpers.endColumn(composerImpl, false, true, false, false)
            }
            else -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) { composerImpl.skipToGroupEnd(); return unit }
                }
                val confirmLabel = GuestUserScreens.string(composer, 2131887337)
                val modifierD = ModifierUtils.withDescription(modifier, 2131887337)
                // This labelled button gets 24576 and 40 and a true flag, where slot 2 passes 0,
                // 56 and false, so the two buttons are built differently from the same helper.
                ButtonsKt.labeledButton(24576, 40, modifierD, null, confirmLabel, callback, composer, true, false)
            }
        }
        return unit
    }
}
