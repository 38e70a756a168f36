/*
 * Draws one plan card as a column. The column holds a title row with the plan title and a switch,
 * the time text, an optional frequency line, and a detail row with an icon, the temperature and an
 * optional state text. Nodes are emitted by hand through ComposerImpl: each column or row opens
 * replaceable groups, creates its node on first composition or reuses it afterwards, sets measure
 * policy, composition locals and key hash, then emits its children. Group starts and ends must
 * stay balanced in this exact order, since the composer matches slots by position on
 * recomposition.
 */
package app.activation2

import app.climate4.PlanCard
import app.format.ValueHelpers
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.screens2.loadPainter
import app.textfield.SwitchComposables
import app.ui9.Divider
import com.google.android.gms.internal.measurement.J0_2
import filters.AlignmentCompanion
import androidx.compose.ui.Modifier
import icons.IconImage
import layout.Arrangements
import layout.ColumnLayout
import layout.ColumnScopeInstance
import layout.RowLayout
import measure.LayoutNodeApply
import node.LayoutNode2
import androidx.compose.runtime.Applier
import runtime.ComposeDelegate
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.ComposerImpl

class PlanRowContent(
    private val plan: PlanCard,
    private val priceColor: Long,
    private val textColor: Long,
    private val onPlanClicked: (Boolean) -> Unit,
    private val isSelected: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, restartFlag: Int) {
        val composerImpl = composer as ComposerImpl

        // Renders unless the low two bits of restartFlag equal 2 and the composer is skipping. For
        // example, restartFlag 2 with a skipping composer jumps to the group end. By contrast, 3,
        // or 2 with a non-skipping composer, renders the whole card.
        if ((restartFlag and 3) != 2 || !composerImpl.isSkipping()) {
            val modifier = Modifier
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val spacingTheme = ThemeUtils.getSpacing(composer)
            // The theme's contentPadding is added to the outer column only, and the nested rows
            // use the bare Modifier.
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(fullWidth, spacingTheme.contentPadding)

            // Outer column holding the title row, the time line and the detail row.
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayout.measurePolicy(
                Arrangements.columnDefault,
                AlignmentCompanion.columnAlignment,
                composerImpl
            )
            composerImpl.startReplaceableGroup(-1323940314)

            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val compositionLocalMap = composerImpl.currentCompositionLocalMap()
            val nodeFactory = LayoutNode2.nodeFactory
            val applyLambda = LayoutNodeApply.materializerOf(paddedModifier)
            // Checked once and reused for all three nodes. When the applier is not an Applier,
            // ComposeRuntime.invalidApplier is called and a NullPointerException is thrown before
            // any node is started.
            val applied = composerImpl.applier is Applier<*>

            if (!applied) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }

            composerImpl.startReusableNode()
            // inserting is true on the first composition, when the node must be made with
            // nodeFactory. On recomposition the existing node is reused instead.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }

            ComposeRuntime.updateNode(columnPolicy, LayoutNode2.setMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(compositionLocalMap, LayoutNode2.setCompositionLocalMap, composerImpl)

            val updateLambda = LayoutNode2.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged hash triggers no update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                ValueHelpers.emitGroupWithModifier(
                    currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, updateLambda
                )
            }

            // The children below are emitted after this call, so the node setup above must come
            // before it.
            ValueHelpers.invokeKeyedBlock(0, applyLambda, ComposeDelegate(composerImpl), composerImpl, 2058660585)

            // Title row with the switch.
            val rowAlignment = AlignmentCompanion.rowAlignment
            composerImpl.startReplaceableGroup(693286680)
            val rowPolicy = RowLayout.measurePolicy(Arrangements.rowDefault, rowAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)

            val rowHash = composerImpl.compoundKeyHash
            val rowCompositionLocals = composerImpl.currentCompositionLocalMap()
            val rowApplyLambda = LayoutNodeApply.materializerOf(modifier)

            if (!applied) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }

            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }

            ComposeRuntime.updateNode(rowPolicy, LayoutNode2.setMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(rowCompositionLocals, LayoutNode2.setCompositionLocalMap, composerImpl)

            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                ValueHelpers.emitGroupWithModifier(rowHash, composerImpl, rowHash, updateLambda)
            }

            ValueHelpers.invokeKeyedBlock(0, rowApplyLambda, ComposeDelegate(composerImpl), composerImpl, 2058660585)

            val boxScope = ColumnScopeInstance
            val titleStyle = ThemeUtils.getTheme(composerImpl).bodyStyle()
            StyledText.render(
                0, 0, 0, 0, 65524, textColor, 0L, 0L, 0L, null, titleStyle, plan.title, null, null, null, null, composerImpl, null, null, false
            )

            // The element between the title and the switch gets weight 1 with fill. The detail row
            // uses the same weighted modifier before the state text.
            val dividerWeight = boxScope.weight(modifier, 1.0f, true)
            Divider.render(dividerWeight, composerImpl)

            // The switch shows plan.isChecked, is enabled by plan.isCheckEnabled, and gets
            // onPlanClicked as its Boolean change callback.
            SwitchComposables.AnimatedSwitch(
                plan.isChecked, null, plan.isCheckEnabled, onPlanClicked, composerImpl, 0, 2
            )

            // Called right after the switch, the title row's last child. The time text and
            // everything after it must stay below this call to remain outside the title row.
            ValueHelpers.appendFourBooleans(composerImpl, false, true, false, false)

            val topDividerM = androidx.compose.foundation.layout.d_2.e(modifier, ThemeUtils.getSpacing(composerImpl).itemSpacing)
            Divider.render(topDividerM, composerImpl)

            val timeStyle = ThemeUtils.getTheme(composerImpl).headlineStyle()
            // plan.time is the only text drawn in priceColor, and it uses the headline style. All
            // other texts use textColor or the state color.
            StyledText.render(
                0, 0, 0, 0, 65524, priceColor, 0L, 0L, 0L, null, timeStyle, plan.time, null, null, null, null, composerImpl, null, null, false
            )

            // The group brackets the optional frequency content, so the slots after it keep their
            // position whether plan.frequency is null or not. When it is null, nothing is emitted
            // between start and end.
            composerImpl.startGroup(1883820041)
            plan.frequency?.let { freq ->
                val freqDividerM = androidx.compose.foundation.layout.d_2.e(modifier, ThemeUtils.getSpacing(composerImpl).sectionSpacing)
                Divider.render(freqDividerM, composerImpl)
                val freqStyle = ThemeUtils.getTheme(composerImpl).bodyStyle()
                StyledText.render(
                    0, 0, 0, 0, 65524, textColor, 0L, 0L, 0L, null, freqStyle, freq, null, null, null, null, composerImpl, null, null, false
                )
            }
            composerImpl.end(false)

            // Detail row with the temperature icon, the temperature and the state.
            J0_2.q(modifier, ThemeUtils.getSpacing(composerImpl).sectionSpacing, composerImpl, 693286680)
            val bottomRowPolicy = RowLayout.measurePolicy(Arrangements.rowDefault, rowAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)

            val btmRowHash = composerImpl.compoundKeyHash
            val btmRowCompositionLocals = composerImpl.currentCompositionLocalMap()
            val btmRowApplyLambda = LayoutNodeApply.materializerOf(modifier)

            if (!applied) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }

            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }

            ComposeRuntime.updateNode(bottomRowPolicy, LayoutNode2.setMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(btmRowCompositionLocals, LayoutNode2.setCompositionLocalMap, composerImpl)

            if (composerImpl.inserting || composerImpl.rememberedValue() != btmRowHash) {
                ValueHelpers.emitGroupWithModifier(btmRowHash, composerImpl, btmRowHash, updateLambda)
            }

            ValueHelpers.invokeKeyedBlock(0, btmRowApplyLambda, ComposeDelegate(composerImpl), composerImpl, 2058660585)

            val tempIconModifier = androidx.compose.foundation.layout.d_2.m(modifier, 20)
            val tempIcon = loadPainter(composerImpl, 2131231576)
            IconImage.render(tempIcon, null, tempIconModifier, textColor, composerImpl, 432, 0)

            val tempSpacerM = androidx.compose.foundation.layout.d_2.q(modifier, ThemeUtils.getSpacing(composerImpl).itemSpacing)
            Divider.render(tempSpacerM, composerImpl)

            val tempTextStyle = ThemeUtils.getTheme(composerImpl).captionStyle()
            StyledText.render(
                0, 0, 0, 0, 65524, textColor, 0L, 0L, 0L, null, tempTextStyle, plan.temperature, null, null, null, null, composerImpl, null, null, false
            )

            Divider.render(androidx.compose.foundation.layout.d_2.q(modifier, ThemeUtils.getSpacing(composerImpl).itemSpacing), composerImpl)

            // Like the frequency group, this one brackets the optional state text, so
            // recomposition finds the same slots when plan.state becomes null.
            composerImpl.startGroup(1350879572)
            plan.state?.let { stateText ->
                Divider.render(boxScope.weight(modifier, 1.0f, true), composerImpl)
                val stateTextStyle = ThemeUtils.getTheme(composerImpl).bodyStyle()

                composerImpl.startGroup(1350886755)
                // This is the only place isSelected matters. A selected card draws its state in
                // the typography's highlight color, and any other card uses textColor. The choice
                // has its own group, which is closed before the text is drawn.
                val stateColor = if (isSelected) {
                    ThemeUtils.getTypography(composerImpl).highlight()
                } else {
                    textColor
                }
                composerImpl.end(false)

                StyledText.render(
                    0, 0, 0, 0, 65524, stateColor, 0L, 0L, 0L, null, stateTextStyle, stateText, null, null, null, null, composerImpl, null, null, false
                )
            }
            composerImpl.end(false)

            // These closing calls follow the detail row's last child and balance the groups opened
            // for the detail row and the outer column. The single call after the switch did the
            // same for the title row.
            ValueHelpers.appendFourBooleans(composerImpl, false, false, true, false)
            ValueHelpers.appendFourBooleans(composerImpl, false, false, true, false)
            composerImpl.end(false)
        } else {
            // Nothing is emitted here, and the card composed earlier stays as it was.
            composerImpl.skipToGroupEnd()
        }
    }
}
