/*
 * One function class that serves three roles, chosen by variant. Variant 0 draws a button row with
 * an optional icon and an optional label. Variant 1 hands a row scope to ButtonsKt.ButtonContent.
 * Variant 2 builds a clickable modifier. The public constructors differ only in parameter order,
 * and each fixes the variant. Variant 2 stores its semantic role in the icon slot and its click
 * callback in the style slot. invoke casts those slots back to the matching types.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.LayoutHelper
import app.compose3.ComposeNavHelper
import app.screens2.AuthScreen
import app.screens2.ButtonsKt
import app.screens2.StyledText
import app.theme.ComposeLocalKey
import app.theme2.Typography
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Alignment
import app.screens2.loadPainter

class ButtonContentLambda2 private constructor(
    val variant: Int,
    val label: String?,
    val icon: Any?,
    val enabled: Boolean,
    val style: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Icon-first order selects variant 0, the inline row layout.
     */
    constructor(icon: Int?, label: String?, style: MaulButtonColors, enabled: Boolean) : this(0, label, icon, enabled, style)

    /**
     * Label-first order selects variant 1, the delegation to ButtonsKt.ButtonContent.
     */
    constructor(label: String?, icon: Int?, enabled: Boolean, style: MaulButtonColors) : this(1, label, icon, enabled, style)

    /**
     * Selects variant 2. The role is stored as icon and onClick as style, so only variant 2 may
     * cast those slots to these types.
     */
    constructor(enabled: Boolean, label: String?, role: h1.h_2?, onClick: () -> Unit) : this(2, label, role, enabled, onClick)

    /**
     * Variants 0 and 1 return Unit. Variant 2 returns the built Modifier, which is why the return
     * type is Any?.
     */
    override fun invoke(receiverArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                receiverArg as a0.i0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips the row only when the masked flags equal 16 and the composer reports
                // skipping.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val arrangement = a0.m_2.g(4f)
                    val composerImpl = composer as Composer
                    // row with the optional icon followed by the optional label
                    composerImpl.startReplaceableGroup(693286680)
                    val companion = Modifier
                    val measurePolicy = a0.h0_2.a(arrangement, verticalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeNodes.Constructor
                    val materialized = ComposeNodes.materialize(companion, composerImpl)
                    if (composerImpl.applier !is Applier<*>) {
                        ComposeNodes.invalidApplier()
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
                        LayoutHelper.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    LayoutHelper.materializeContent(0, materialized, null, composerImpl, 2058660585)
                    composerImpl.startReplaceableGroup(-963079277)
                    // A null icon draws nothing, but the group around it is still opened and
                    // closed, so the slot layout does not depend on whether an icon is present.
                    val iconRes = icon as Int?
                    if (iconRes != null) {
                        s0.a1_2.a(AuthScreen.loadPainter(composerImpl, iconRes), null, androidx.compose.foundation.layout.d_2.h(companion, 20f), 0L, composerImpl, 440, 8)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceableGroup(338104089)
                    val label = this.label
                    if (label != null) {
                        // The text colour comes from the colors in style: contentColor when
                        // enabled, disabledContentColor otherwise.
                        val colors = style as MaulButtonColors
                        StyledText.text(2, 1, 0, 24960, 45044, if (enabled) colors.contentColor else colors.disabledContentColor, 0L, 0L, 0L, null, (composerImpl.consume(ComposeLocalKey.typography) as Typography).labelStyle(), label, null, null, null, null, composerImpl, null, null, false)
                    }
                    // Closes the label group and the row's layout groups in one call.
                    LayoutHelper.endGroups(composerImpl, false, false, true, false)
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                val rowScope = receiverArg as a0.i0_2
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When the caller left the row-scope bits unset, they are filled in by comparison:
                // 4 if rowScope changed, 2 if not. For example, incoming 16 with an unchanged
                // scope becomes 18, and 18 and 91 equals 18, so the content may be skipped.
                if ((changed and 14) == 0) {
                    changed = changed or if (composer.changed(rowScope)) 4 else 2
                }
                if ((changed and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the row-scope bits (changed and 14) are forwarded, because the other
                    // arguments come from captured fields.
                    ButtonsKt.ButtonContent(rowScope, label, icon as Int?, enabled, style as MaulButtonColors, composer, changed and 14)
                }
                return Unit
            }
            else -> {
                receiverArg as Modifier
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(-756081143)
                val companion = Modifier
                val indication = composerImpl.consume(W.h0_2.a) as W.f0_2
                composerImpl.startReplaceableGroup(-492369756)
                val remembered = composerImpl.rememberedValue()
                // Reuses the interaction source stored in this slot. A new one is made only when
                // the slot is still Composer.Empty, such as on first composition.
                val interactionSource = if (remembered === Composer.Empty) ComposeNavHelper.rememberInteractionSource(composerImpl) else remembered
                composerImpl.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a_2.c(companion, interactionSource as Z.m_2, indication, enabled, label, icon as h1.h_2?, style as () -> Unit)
                composerImpl.endReplaceGroup()
                return clickable
            }
        }
    }
}
