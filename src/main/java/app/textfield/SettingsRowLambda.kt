/*
 * Provides one composable lambda class that renders three kinds of settings content, chosen by the
 * constructor that built it. Each constructor fixes branchId and stores its arguments in the same
 * five fields. invoke casts those fields back to the types its branch expects. Branches 0 and 1
 * forward to ActionButtons with a test tag. Branch 2 emits a full-width column that can wrap a
 * content lambda in a box carrying toggle semantics, then calls a trailing lambda in the column
 * scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.format.ValueHelpers
import app.screens2.ActionButtons
import app.screens2.CornerRadiusFactory
import kotlin.jvm.internal.Lambda
import semantics.ToggleSemanticsLambda
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag

// Composable lambda shared by several call sites; branchId selects which body runs.
class SettingsRowLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 1 for the (String, Item, ...) form, 2 for the lambda form and
     * 0 for the (Item, String, ...) form. Any value other than 0 or 1 runs the column branch.
     */
    @JvmField
    val branchId: Int
    /**
     * These fields are generic slots whose meaning depends on branchId; for example, the branch-2
     * constructor keeps its s0.U1_2 argument in text and its content lambda in icon.
     */
    @JvmField
    val text: Any?
    @JvmField
    val icon: Any?
    @JvmField
    val subtitle: Any?
    @JvmField
    val shadow: Boolean
    @JvmField
    val elevation: Any?

    constructor(text: String?, isChecked: Item?, onCheckedChange: Function0<Unit>?, enabled: Boolean, shape: Z.m_2?) : super(2) {
        this.branchId = 1
        this.text = text
        icon = isChecked
        subtitle = onCheckedChange
        shadow = enabled
        elevation = shape
    }

    constructor(text: Function2<Composer, Int, Unit>?, shape: s0.U1_2?, enabled: Boolean, shadowColor: Gu.c_2?, elevation: ComposableLambda?) : super(2) {
        this.branchId = 2
        this.text = shape
        icon = text
        subtitle = shadowColor
        shadow = enabled
        this.elevation = elevation
    }

    constructor(isChecked: Item?, text: String?, onCheckedChange: Function0<Unit>?, enabled: Boolean, shape: Z.m_2?) : super(2) {
        this.branchId = 0
        icon = isChecked
        this.text = text
        subtitle = onCheckedChange
        shadow = enabled
        elevation = shape
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branchId) {
            0 -> {
                val icon = p1 as Composer
                // Mask 11 keeps bit 0 and bits 1 and 3 of the caller's flags, and the body is
                // skipped only for the exact value 2 while the composer is skipping. Example: p2 =
                // 3 sets bit 0 and forces a rerun.
                if (((p2 as Number).toInt() and 11) != 2 || !icon.skipping) {
                    // icon must be a CheckableItem here. Its checked value drives the card, and
                    // its label feeds the test tag built by CornerRadiusFactory.tagFor.
                    val isChecked = this.icon as Item
                    ActionButtons.OutlinedActionCard((isChecked as CheckableItem).checked, this.subtitle as Function0<Unit>, this.shadow, Modifier.testTag(CornerRadiusFactory.tagFor(isChecked.getLabel(), this.text as String, "list_item_radio_button")), this.elevation as Z.m_2, icon, 24576, 0)
                } else {
                    icon.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val text = p1 as Composer
                if (((p2 as Number).toInt() and 11) != 2 || !text.skipping) {
                    // icon must be an IconItem. Its action goes to StatefulActionRow together with
                    // the stored callback, enabled flag and shape, and text is used directly as
                    // the test tag.
                    ActionButtons.StatefulActionRow((this.icon as IconItem).action, this.subtitle as Function0<Unit>, this.shadow, Modifier.testTag(this.text as String), this.elevation as Z.m_2, text, 24576, 0)
                } else {
                    text.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val modifier = p1 as Composer
                // This branch tests only bits 0 and 1 of the flags (mask 3) before deciding to
                // skip.
                if (((p2 as Number).toInt() and 3) != 2 || !modifier.skipping) {
                    val fillModifier = Modifier.fillMaxWidth(1f)
                    val composer = modifier as Composer
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ComposeNodes.column(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeNodes.Constructor
                    val columnContent = ComposeNodes.materialize(fillModifier, composer)
                    // The applier check result is reused for the nested box below.
                    val hasApplier = composer.a is Applier<*>
                    if (!hasApplier) {
                        ComposeNodes.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created on the first composition and reused afterwards.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeNodes.SetMeasurePolicy
                    ComposeNodes.set(columnPolicy, setPolicy, composer)
                    val setLocalMap = ComposeNodes.SetResolvedCompositionLocals
                    ComposeNodes.set(localMap, setLocalMap, composer)
                    val setKeyHash = ComposeNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ValueHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ValueHelpers.startContent(0, columnContent, u0.w0_2(composer), composer, 2058660585)
                    val columnScope = a0.y_2.a
                    composer.startReplaceableGroup(-176229282)
                    // Without a content lambda no box, semantics or string lookups are emitted,
                    // but the surrounding group still opens and closes so the slots stay aligned.
                    val content = this.icon as Function2<Any?, Any?, Any?>?
                    if (content != null) {
                        // The three labels are loaded by resource id on each pass and take part in
                        // the change check below.
                        val onLabel = s0.i1_2.v(composer, 2131887176)
                        val offLabel = s0.i1_2.v(composer, 2131887177)
                        val toggleLabel = s0.i1_2.v(composer, 2131887179)
                        val scopedModifier = columnScope.a(Modifier)
                        composer.startReplaceableGroup(-176228795)
                        val state = this.text as s0.U1_2
                        val enabled = this.shadow
                        // Kotlin's Boolean or does not short-circuit, so every changed call runs
                        // on each pass and the slot reads keep the same order.
                        val stateChanged = composer.changed(state) or composer.changed(enabled) or composer.changed(toggleLabel)
                        val callback = this.subtitle as Bu.D_2
                        val anyChanged = stateChanged or composer.changedInstance(callback) or composer.changed(onLabel) or composer.changed(offLabel)
                        var semanticsBlock = composer.rememberedValue()
                        // The semantics block is rebuilt and stored only when an input differs or
                        // nothing is stored yet; otherwise the remembered instance is reused.
                        if (anyChanged || semanticsBlock === Composer.Empty) {
                            semanticsBlock = ToggleSemanticsLambda(state, enabled, toggleLabel, onLabel, offLabel, callback as Gu.c_2)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        composer.endReplaceGroup()
                        val semanticsModifier = h1.m_2.a(scopedModifier, true, semanticsBlock as Function1<Any?, Any?>)
                        composer.startReplaceableGroup(733328855)
                        val boxPolicy = ComposeNodes.box(Alignment.TopStart, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxContent = ComposeNodes.materialize(semanticsModifier, composer)
                        if (!hasApplier) {
                            ComposeNodes.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeNodes.set(boxPolicy, setPolicy, composer)
                        ComposeNodes.set(boxLocalMap, setLocalMap, composer)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            ValueHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        ValueHelpers.startContent(0, boxContent, u0.w0_2(composer), composer, 2058660585)
                        // content is invoked with changed set to 0, so it does its own change
                        // checks.
                        content.invoke(composer, 0)
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    (this.elevation as Function3<Any?, Any?, Any?, Any?>).invoke(columnScope, composer, 6)
                    ValueHelpers.endGroups(composer, false, true, false, false)
                } else {
                    modifier.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
