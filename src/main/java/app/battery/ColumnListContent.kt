/*
 * Composes a chart inside a ConstraintLayout scope: a column of y-axis labels, a row of x-axis
 * labels, and a row with one ChartColumn per entry of model.values. Each child's constraint block
 * and drawer object (LabelRowDrawer, ChartContentDrawer, ChartGridDrawer) is kept in a remembered
 * slot and rebuilt only when a value it captures changes. Each child node is emitted by hand: open
 * groups, create or reuse the layout node, set its measure policy, locals and key hash,
 * materialize its modifier, then compose its children. The helpers hash is read before reset and
 * compared at the end, and onLayoutChanged runs when it differs.
 */
package app.battery

import anchors.AnchorConstraint
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.dashboard2.ChartData
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.applyIf
import chartlayout.ChartAreaConstraint

/**
 * Acts as the content lambda of a ConstraintLayout: the composer calls invoke with a changed
 * bitmask, and every constructor value is read inside it, so new inputs need a new instance.
 * selectedPosition, labels and onClick go straight to each ChartColumn, while color,
 * secondaryColor and spacing only reach the drawers.
 */
class ColumnListContent(
    val constraintSet: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val isEnabled: Boolean,
    val model: ChartData,
    val color: Long,
    val isActive: Boolean,
    val secondaryColor: Long,
    val spacing: Float,
    val selectedPosition: Int?,
    val labels: List<String>,
    val onClick: (Int) -> Unit,
    val isClickable: Boolean
) : Function2<Composer, Int, Unit> {
    /**
     * The unchecked casts turn remembered Any? slots back into constraint lambdas, drawer
     * functions and the MutableState<Int> holding the last column count.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 11 is 2 and the composer reports skipping, the earlier output
        // is kept and nothing below runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The helpers hash is captured before reset so the end of invoke can tell whether
            // composing the children changed the constraint helpers.
            val token = constraintSet.helpersHashCode
            constraintSet.reset()
            composer.startReplaceableGroup(-573906729)
            // labelRef places the y-label column, labelRef2 the x-label row and labelRef3 the
            // chart area; the constraint blocks below anchor each one to the others.
            val (labelRef, labelRef2, labelRef3) = constraintSet.createRefs()
            val columnArrangement = a0.m_2.g
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
                composer.consume(LocalDimensions).chartPadding, 0.0f, 0.0f, 0.0f, 14
            )
            composer.startReplaceableGroup(397133703)
            // The column's constraint block captures labelRef2, so it is rebuilt only when
            // composer.changed reports a different ref or the slot is still Empty on first
            // composition; otherwise the same lambda is reused.
            val rowRefChanged = composer.changed(labelRef2)
            var columnConstraints = composer.rememberedValue()
            val empty = Composer.Empty
            if (rowRefChanged || columnConstraints == empty) {
                columnConstraints = AnchorConstraint(labelRef2, 8)
                composer.updateRememberedValue(columnConstraints)
            }
            composer.endReplaceableGroup()
            val elementModifier = with(constraintSet) {
                paddedModifier.constrainAs(labelRef, columnConstraints as ConstrainScope.() -> Unit)
            }
            val isEnabled = this.isEnabled
            // The same isEnabled flag goes through applyIf for this modifier and for every label
            // modifier below.
            val finalElementModifier = elementModifier.applyIf(isEnabled)

            // Column with the vertical axis labels
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = a0.x_2.a(columnArrangement, G0.a_2.p, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnFactory = ComposeUiNode.Constructor
            val columnMaterializer = modifierMaterializerOf(finalElementModifier)
            // The applier check is made once here and its result reused before each of the three
            // nodes is created.
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new layout node is built from ComposeUiNode.Constructor; on
            // recomposition the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is remembered and pushed to the node only when the node is new
            // or the hash differs from the stored one.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, columnSetKeyHash)
            }
            // Materializing resolves finalElementModifier against the node before its children are
            // composed.
            columnMaterializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1811408902)
            // One StyledText is composed per y label, in list order; an empty yLabels list leaves
            // the column node with no children.
            for (label in model.yLabels) {
                val style = composer.consume(LocalTypography).caption
                StyledText(
                    0, 0, 0, 0, 65520, composer.consume(LocalSemanticColors).textSecondary, 0L, 0L, 0L,
                    (androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.b(Modifier, 20.0f, 0.0f, 2),
                            composer.consume(LocalDimensions).labelPadding, 0.0f, 0.0f, 0.0f, 14
                        )).applyIf(
                        isEnabled
                    ),
                    style, label, null, null, null, null, composer, null, null, false
                )
            }
            // Groups close in reverse order of opening: the two content groups, then the node,
            // then the node group and the column group; any change to the starts above must be
            // matched here or later siblings read the wrong slots.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Row with the horizontal axis labels
            val rowBaseModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
            composer.startReplaceableGroup(397161103)
            val columnRefChanged = composer.changed(labelRef)
            var rowConstraints = composer.rememberedValue()
            // The row anchors to labelRef, mirroring the column's anchor to labelRef2; each
            // remembered block is keyed only on the ref it captures.
            if (columnRefChanged || rowConstraints == empty) {
                rowConstraints = AnchorConstraint(labelRef, 9)
                composer.updateRememberedValue(rowConstraints)
            }
            composer.endReplaceableGroup()
            val rowModifier = with(constraintSet) {
                rowBaseModifier.constrainAs(labelRef2, rowConstraints as ConstrainScope.() -> Unit)
            }
            composer.startReplaceableGroup(397168810)
            val color = this.color
            // changedInstance compares model by instance, so a new ChartData object rebuilds the
            // LabelRowDrawer even when its content is equal.
            val rowDrawerChanged = composer.changedInstance(model) or composer.changed(color)
            var rowDrawer = composer.rememberedValue()
            if (rowDrawerChanged || rowDrawer == empty) {
                rowDrawer = LabelRowDrawer(model, color)
                composer.updateRememberedValue(rowDrawer)
            }
            composer.endReplaceableGroup()
            val drawnRowModifier = androidx.compose.ui.draw.a_2.a(rowModifier, rowDrawer as Function1<*, *>)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = a0.h0_2.a(a0.m_2.a, G0.a_2.m, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowFactory = ComposeUiNode.Constructor
            val rowMaterializer = modifierMaterializerOf(drawnRowModifier)
            // validApplier is the result of the check made before the column node, so it is not
            // recomputed for the row.
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, rowSetKeyHash)
            }
            rowMaterializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1811439930)
            // Each x label gets weight 1, so n labels split the row width into n equal cells; with
            // 4 labels each takes a quarter and is centered by TextAlign.Center.
            for (label in model.xLabels) {
                val style = composer.consume(LocalTypography).caption
                val textColor = composer.consume(LocalSemanticColors).textSecondary
                val weight = 1.0f
                require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                val weightElement = LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true)
                StyledText(
                    0, 0, 0, 0, 64496, textColor, 0L, 0L, 0L, weightElement.applyIf(isEnabled),
                    style, label, null, null, null, null, composer, TextAlign.Center, null, false
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Row with the chart columns
            val chartAlignment = G0.a_2.o
            composer.startReplaceableGroup(397191439)
            // The chart area depends on both label refs, so a change to either one rebuilds
            // ChartAreaConstraint.
            val refsChanged = composer.changed(labelRef) or composer.changed(labelRef2)
            var chartConstraints = composer.rememberedValue()
            if (refsChanged || chartConstraints == empty) {
                chartConstraints = ChartAreaConstraint(labelRef, labelRef2)
                composer.updateRememberedValue(chartConstraints)
            }
            composer.endReplaceableGroup()
            val chartModifier = with(constraintSet) {
                Modifier.constrainAs(labelRef3, chartConstraints as ConstrainScope.() -> Unit)
            }
            composer.startReplaceableGroup(397202598)
            // ChartContentDrawer captures five values and is rebuilt when any of isActive,
            // isEnabled, model, secondaryColor or spacing changes.
            val contentChanged = composer.changed(isActive) or composer.changed(isEnabled) or
                composer.changedInstance(model) or composer.changed(secondaryColor)
            val spacing = this.spacing
            val contentDrawerChanged = contentChanged or composer.changed(spacing)
            var contentDrawer = composer.rememberedValue()
            if (contentDrawerChanged || contentDrawer == empty) {
                contentDrawer = ChartContentDrawer(isActive, isEnabled, model, secondaryColor, spacing)
                composer.updateRememberedValue(contentDrawer)
            }
            composer.endReplaceableGroup()
            val drawnChartModifier = androidx.compose.ui.draw.a_2.c(chartModifier, contentDrawer as Function1<*, *>)
            composer.startReplaceableGroup(397217171)
            // The grid drawer is keyed on model, color and spacing, the same three values it
            // receives.
            val gridChanged = composer.changedInstance(model) or composer.changed(color) or composer.changed(spacing)
            var gridDrawer = composer.rememberedValue()
            if (gridChanged || gridDrawer == empty) {
                gridDrawer = ChartGridDrawer(model, color, spacing)
                composer.updateRememberedValue(gridDrawer)
            }
            composer.endReplaceableGroup()
            // Content drawer, grid drawer and spacing are layered onto the chart modifier in that
            // order before it is materialized.
            val finalChartModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.ui.draw.a_2.a(drawnChartModifier, gridDrawer as Function1<*, *>), 0.0f, spacing, 1
            )
            composer.startReplaceableGroup(693286680)
            val chartPolicy = a0.h0_2.a(a0.m_2.a, chartAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val chartKeyHash = composer.compoundKeyHash
            val chartLocals = composer.currentCompositionLocalMap
            val chartFactory = ComposeUiNode.Constructor
            val chartMaterializer = modifierMaterializerOf(finalChartModifier)
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(chartFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(chartPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(chartLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val chartSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != chartKeyHash) {
                composer.updateRememberedValue(chartKeyHash)
                composer.apply(chartKeyHash, chartSetKeyHash)
            }
            chartMaterializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1811496815)
            // The previous column count lives in a remembered MutableState seeded with the current
            // size on first composition, so the first pass always composes the columns.
            var lastSize = composer.rememberedValue()
            val values = model.values
            if (lastSize == empty) {
                lastSize = mutableStateOf(values.size)
                composer.updateRememberedValue(lastSize)
            }
            val lastSizeState = lastSize as MutableState<Int>
            composer.endReplaceableGroup()
            // Columns are only composed when the column count matches the previous composition.
            val sizeChanged = lastSizeState.value != values.size
            // With 5 columns last time and 7 now, sizeChanged is true, no ChartColumn is composed
            // in this pass and the state becomes 7; a later pass that again sees 7 values composes
            // all seven.
            lastSizeState.value = values.size
            // The conditional sits inside its own replaceable group so the slot layout after it
            // stays the same whether or not columns were composed.
            composer.startReplaceableGroup(1811508724)
            if (!sizeChanged) {
                val size = values.size
                for (index in 0 until size) {
                    // A missing or empty entry gives number 0 and an empty columnValues list
                    // instead of an exception.
                    val number = values.getOrNull(index)?.getOrNull(0) ?: 0
                    val columnValues = values.getOrNull(index) ?: emptyList()
                    // When isClickable is false every column is clickable; when it is true only
                    // columns whose first value is above zero are, so an entry [0, 3] yields false
                    // and [2] yields true.
                    val clickable = !isClickable || number.toInt() > 0
                    ChartColumn(
                        index, columnValues, model.columnSpec, model.columnStyle, selectedPosition, labels,
                        onClick, isEnabled, clickable, composer, 6
                    )
                }
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // This last close ends the group opened just before createRefs.
            composer.endReplaceableGroup()
            // onLayoutChanged is invoked only when composing the children changed the helpers
            // hash; an unchanged hash skips the callback.
            if (constraintSet.helpersHashCode != token) {
                onLayoutChanged.invoke()
            }
        }
    }
}
