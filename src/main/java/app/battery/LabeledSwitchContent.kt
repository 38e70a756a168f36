/*
 * Composes a selectable card as a padded column that holds a header row with the title and an
 * optional switch, then a details row with caller-supplied content and a description. Each layout
 * is emitted the same way: open groups, get the row or column measure policy, create or reuse a
 * node, write the policy, locals and key hash, then apply the modifier materializer before any
 * children. Title and description colors come from the theme based on selected and checkable,
 * unless customColor is given. The switch's change handler is remembered across recompositions.
 */
package app.battery

import adapters.LambdaAdapter
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import com.google.android.gms.internal.measurement.J0_2
import components.TextComposables
import components.ThemeAccess
import controls.Switches
import elements.Spacers
import graphics.ColorBox
import lambdas.ComposableBlock
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.WeightScopeInstance
import measure.LayoutHelpers
import nodes.NodeOps
import outlined.ComposeOutlines
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.EmptySlot
import runtime.NodeApplier
import runtime.NodeUpdater
import runtime.RuntimeHelpers
import textstyle.BoxedTextAlign
import app.viewmodel6.Alignments
import app.viewmodel6.EmptyModifier
import app.viewmodel6.UiModifier

class LabeledSwitchContent(
    @JvmField val selected: Boolean,
    @JvmField val title: String,
    @JvmField val showSwitch: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val modifier: UiModifier,
    @JvmField val checkable: Boolean,
    @JvmField val onChange: Function1<Boolean, Unit>,
    extraContent: ComposableBlock,
    @JvmField val customColor: ColorBox?,
    @JvmField val description: String
) : Function2<ComposerApi, Int, Unit> {
    @JvmField
    val extraContent: Function3<Any?, Any?, Any?, Any?> = extraContent

    override fun invoke(composer: ComposerApi, i: Int) {
        // When the masked flags equal 2 and the composer can skip, the previous output stays and
        // no node is touched.
        if ((i and 3) == 2 && (composer as ComposerCore).canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val start = Alignments.START
            val empty = EmptyModifier.INSTANCE
            // The column's modifier is built from the empty modifier and the theme spacing's
            // cardPadding.
            val columnModifier = a_2.k(d_2.d(empty, 1.0f), ThemeAccess.spacing(composer).cardPadding)
            val core = composer as ComposerCore

            // Outer column: header row followed by the details row
            core.startGroup(-483455358)
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, start, core)
            core.startGroup(-1323940314)
            val columnHash = core.compoundKeyHash
            val columnLocals = core.currentLocals()
            val nodeFactory = NodeOps.CONSTRUCTOR
            val columnContent = LayoutHelpers.materializerOf(columnModifier)
            // The applier is checked once and the result is reused before all three nodes; a
            // mismatch is reported through invalidApplier and then throws.
            val validApplier = core.applier is NodeApplier
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            core.startNode()
            // On first composition a fresh node is built from the constructor; on recomposition
            // the existing node at this position is reused.
            if (core.inserting) {
                core.createNode(nodeFactory)
            } else {
                core.useNode()
            }
            val setPolicy = NodeOps.SET_MEASURE_POLICY
            RuntimeHelpers.setNodeValue(columnPolicy, setPolicy, core)
            val setLocals = NodeOps.SET_LOCALS
            RuntimeHelpers.setNodeValue(columnLocals, setLocals, core)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged hash costs no node update.
            if (core.inserting || core.rememberedValue() != columnHash) {
                ComposeOutlines.updateKeyHash(columnHash, core, columnHash, setKeyHash)
            }
            // Runs after the node's fields are set and before children are emitted, which matches
            // the order used for both rows below.
            ComposeOutlines.applyMaterializer(0, columnContent, NodeUpdater(core), core, 2058660585)

            // Header row: title and optional switch
            val headerModifier = d_2.d(empty, 1.0f)
            val top = Alignments.TOP
            val rowArrangement = Arrangements.START
            core.startGroup(693286680)
            val headerPolicy = RowPolicies.rowPolicy(rowArrangement, top, core)
            core.startGroup(-1323940314)
            val headerHash = core.compoundKeyHash
            val headerLocals = core.currentLocals()
            val headerContent = LayoutHelpers.materializerOf(headerModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            core.startNode()
            if (core.inserting) {
                core.createNode(nodeFactory)
            } else {
                core.useNode()
            }
            RuntimeHelpers.setNodeValue(headerPolicy, setPolicy, core)
            RuntimeHelpers.setNodeValue(headerLocals, setLocals, core)
            if (core.inserting || core.rememberedValue() != headerHash) {
                ComposeOutlines.updateKeyHash(headerHash, core, headerHash, setKeyHash)
            }
            ComposeOutlines.applyMaterializer(0, headerContent, NodeUpdater(core), core, 2058660585)
            // The same weight scope instance is used for the header title and is passed to
            // extraContent in the details row.
            val rowScope = WeightScopeInstance.INSTANCE
            val titleModifier = rowScope.weight(empty, 1.0f, true)
            val titleStyle = ThemeAccess.typography(core).titleStyle()
            val isSelected = selected
            val selectedColor: Long
            // The two branches open groups under different keys, and the shared endGroup below
            // closes either one; selected true gives primary and false gives secondary.
            if (isSelected) {
                core.startGroup(253484059)
                selectedColor = ThemeAccess.colors(core).primaryColor()
            } else {
                core.startGroup(253485242)
                selectedColor = ThemeAccess.colors(core).secondaryColor()
            }
            core.endGroup(false)
            TextComposables.text(
                2, 1, 0, 24960, 45040, selectedColor, 0L, 0L, 0L, titleModifier, titleStyle, title,
                null, null, null, null, core, null, null, false
            )
            core.startGroup(253487186)
            val isCheckable = checkable
            // Without the switch, only the group opened above is emitted for this block; the
            // spacer and switch appear together or not at all.
            if (showSwitch) {
                Spacers.spacer(d_2.q(empty, ThemeAccess.spacing(core).itemGap), core)
                core.startGroup(253495682)
                val onChange = this.onChange
                // The handler is rebuilt only when onChange differs from the last composition or
                // the slot is still empty, so the switch gets the same handler instance while
                // onChange stays the same.
                val handlerChanged = core.changed(onChange)
                var handler = core.rememberedValue()
                if (handlerChanged || handler === EmptySlot.VALUE) {
                    handler = LambdaAdapter(24, onChange)
                    core.updateRememberedValue(handler)
                }
                val onToggle = handler as Function1<*, *>
                core.endGroup(false)
                // The card's modifier property goes to the switch, not to the column, whose
                // modifier is built from the padding.
                Switches.switchControl(enabled, modifier, isCheckable, onToggle, core, 0, 0)
            }
            // These two calls end the header row before the details row opens as the column's
            // second child.
            ComposeOutlines.endGroups(core, false, false, true, false)
            core.endGroup(false)

            // Details row: extra content and the description text
            val detailsModifier = J0_2.g(empty, ThemeAccess.spacing(core).rowGap, core, empty, 1.0f)
            val centerVertically = Alignments.CENTER_VERTICALLY
            core.startGroup(693286680)
            val detailsPolicy = RowPolicies.rowPolicy(rowArrangement, centerVertically, core)
            core.startGroup(-1323940314)
            val detailsHash = core.compoundKeyHash
            val detailsLocals = core.currentLocals()
            val detailsContent = LayoutHelpers.materializerOf(detailsModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            core.startNode()
            if (core.inserting) {
                core.createNode(nodeFactory)
            } else {
                core.useNode()
            }
            RuntimeHelpers.setNodeValue(detailsPolicy, setPolicy, core)
            RuntimeHelpers.setNodeValue(detailsLocals, setLocals, core)
            if (core.inserting || core.rememberedValue() != detailsHash) {
                ComposeOutlines.updateKeyHash(detailsHash, core, detailsHash, setKeyHash)
            }
            ComposeOutlines.applyMaterializer(0, detailsContent, NodeUpdater(core), core, 2058660585)
            extraContent.invoke(rowScope, core, 6)
            Spacers.spacer(d_2.q(empty, ThemeAccess.spacing(core).itemGap), core)
            val descriptionModifier = d_2.r(empty, 60.0f, 100.0f)
            val descriptionStyle = ThemeAccess.typography(core).bodyStyle()
            core.startGroup(253523716)
            val color = customColor
            val finalColor: Long
            // customColor overrides both theme choices; without it, an unselected checkable card
            // gets secondary and every other case gets primary, e.g. selected false and checkable
            // false gives primary.
            if (color == null) {
                if (!isSelected && isCheckable) {
                    core.startGroup(253527994)
                    finalColor = ThemeAccess.colors(core).secondaryColor()
                } else {
                    core.startGroup(253526811)
                    finalColor = ThemeAccess.colors(core).primaryColor()
                }
                core.endGroup(false)
            } else {
                finalColor = color.value
            }
            // Closes the group opened before the color choice, in both the custom branch and the
            // theme branch.
            core.endGroup(false)
            val textAlign = BoxedTextAlign(6)
            TextComposables.text(
                2, 1, 384, 24960, 44016, finalColor, 0L, 0L, 0L, descriptionModifier, descriptionStyle, description,
                null, null, null, null, core, textAlign, null, false
            )
            // The two trailing calls close the details row and then the outer column opened at the
            // top of the else branch.
            ComposeOutlines.endGroups(core, false, true, false, false)
            ComposeOutlines.endGroups(core, false, true, false, false)
        }
    }
}
