/*
 * Draws one of two composable bodies from one set of untyped captured fields, which invoke casts
 * to different types for each mode. Mode 0 builds a scrollable month list. It remembers a
 * composition coroutine scope once, and rebuilds a date selection callback and the list content
 * whenever their inputs change. It then hands them to LazyColumn along with two custom
 * accessibility actions built from the list state and that scope. Any other mode lays out a padded
 * column with a title, a body text and an end-aligned row of one or two text buttons, emitting the
 * layout nodes directly through the composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.animation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.callbacks.DateSelectionLambda
import app.screens2.CornerRadiusFactory
import app.screens2.StyledText
import app.screens2.TextButton
import app.theme2.DimensionsDefaults
import app.theme2.TypographyDefaults
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.title
import app.theme2.contentSpacing

class DialogContentLambda(
    val titleTag: Any?,
    val screenTag: Any?,
    val title: Any?,
    val textTag: Any?,
    val text: Any?,
    val negativeText: Any?,
    val positiveTag: Any?,
    val positiveText: Any?,
    val onPositive: Any?,
    val negativeTag: Comparable<*>?,
    val onNegative: Any?,
    val mode: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips the whole body when the low two bits of changed equal 2 and the composer
                // allows skipping. For example, changed 2 skips, while changed 3, whose lowest bit
                // forces a call, runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Coroutine scope bound to the composition.
                composer.startReplaceableGroup(773894976)
                // On first composition rememberedValue returns Composer.Empty, so the scope and
                // its canceller are created once and stored, and later passes reuse them. The
                // canceller observes the remember lifecycle and cancels the scope when it leaves
                // the composition, as rememberCoroutineScope does.
                composer.startReplaceableGroup(-492369756)
                var scopeCanceller = composer.rememberedValue()
                if (scopeCanceller == Composer.Empty) {
                    scopeCanceller = CompositionScopedCoroutineScopeCanceller(
                        createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    )
                    composer.updateRememberedValue(scopeCanceller)
                }
                composer.endReplaceableGroup()
                val coroutineScope = (scopeCanceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                // These two strings become the labels of the custom accessibility actions built
                // below.
                val previousLabel = localizedString(composer, 2131887209)
                val nextLabel = localizedString(composer, 2131887208)

                composer.startReplaceableGroup(1645720805)
                // In mode 0, titleTag, screenTag and title hold the start date, the end date and a
                // two-argument callback. A value of another type throws ClassCastException at
                // these casts.
                val startDate = titleTag as Long?
                val endDate = screenTag as Long?
                val onDatesChange = title as Function2<*, *, *>
                // Uses Boolean or rather than || so every changed call runs, because each call
                // reads and writes its own slot and short-circuiting would shift later slots. The
                // handler is rebuilt when any of the three inputs differs from the last pass.
                val selectionChanged =
                    composer.changed(startDate) or composer.changed(endDate) or composer.changed(onDatesChange)
                var selectionHandler = composer.rememberedValue()
                if (selectionChanged || selectionHandler == Composer.Empty) {
                    selectionHandler = DateSelectionLambda(startDate, endDate, onDatesChange, 27)
                    composer.updateRememberedValue(selectionHandler)
                }
                val onDateSelected = selectionHandler as Function1<*, *>
                composer.endReplaceableGroup()

                val lazyListState = textTag as LazyListState
                // Both actions share the list state and the remembered scope. The last argument
                // selects the ScrollMonthAction variant: 1 for the action under the first label
                // and 0 for the one under the second.
                val scrollBack = ScrollMonthAction(lazyListState, coroutineScope, 1)
                val scrollForward = ScrollMonthAction(lazyListState, coroutineScope, 0)
                val customActions = listOf(
                    CustomAccessibilityAction(previousLabel, scrollBack),
                    CustomAccessibilityAction(nextLabel, scrollForward),
                )
                // mergeDescendants is false, so the month list keeps its children's semantics
                // separate rather than merging them into one node.
                val monthListModifier = Modifier.semantics(false, SharedLambdas.monthListSemantics)

                composer.startReplaceableGroup(1645721776)
                // The remaining fields are cast to the month list inputs. Like the group above,
                // this group wraps a remember so the slot layout is the same on every pass.
                val yearRange = text as IntRange
                val calendarModel = negativeText as CalendarModel
                val dateFormatter = positiveTag as DateFormatter
                val selectableDates = positiveText as SelectableDates
                val listStyle = onPositive as MonthListStyle
                val listLocale = negativeTag as MonthListLocale
                val listColors = onNegative as MonthListColors
                // All eleven inputs are compared. changedInstance compares by reference identity
                // and changed compares by equality, and any difference rebuilds the list content.
                val contentChanged = composer.changedInstance(yearRange) or
                    composer.changedInstance(calendarModel) or
                    composer.changed(dateFormatter) or
                    composer.changedInstance(selectableDates) or
                    composer.changedInstance(customActions) or
                    composer.changed(listStyle) or
                    composer.changed(startDate) or
                    composer.changed(endDate) or
                    composer.changed(onDateSelected) or
                    composer.changed(listLocale) or
                    composer.changed(listColors)
                var listContent = composer.rememberedValue()
                if (contentChanged || listContent == Composer.Empty) {
                    listContent = MonthListContent(
                        yearRange,
                        calendarModel,
                        dateFormatter,
                        startDate,
                        endDate,
                        onDateSelected,
                        listLocale,
                        selectableDates,
                        listColors,
                        listStyle,
                        customActions,
                    )
                    composer.updateRememberedValue(listContent)
                }
                // The remembered MonthListContent serves as the LazyColumn item builder. The state
                // passed alongside it is the same one the accessibility actions use.
                val listBuilder = listContent as (LazyListScope) -> Unit
                composer.endReplaceableGroup()
                LazyColumn(
                    monthListModifier, lazyListState, null, false, null, null, null, false,
                    listBuilder, composer, 0, 252
                )
            }
            else -> {
                // This mask also covers bit 3. changed 2 skips when skipping is allowed, but
                // changed 10 (binary 1010) masks to 10 and runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val localDimensions = DimensionsDefaults.LocalDimensions
                // The gap between the title, the text and the button row comes from the current
                // dimensions' contentSpacing.
                val columnArrangement = Arrangement.spacedBy(composer.consume(localDimensions).contentSpacing)
                val columnModifier = Modifier.padding(16.dp)

                // Column holding the title, the text and the button row.
                composer.startReplaceableGroup(-483455358)
                // The measure policy stacks children vertically with that spacing, aligned to the
                // start edge.
                val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnContent = materializerOf(columnModifier)
                val hasUiApplier = composer.applier is Applier<*>
                if (!hasUiApplier) {
                    invalidApplier()
                }
                // startNode opens the layout node. On first composition a new node is created from
                // the factory; on later passes the existing node is reused.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Updater.set pushes the measure policy and composition locals to the node,
                // applying each only on insertion or when it differs from the remembered value.
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash gets the same check Updater.set makes: it is written on insertion
                // or when it differs from the remembered one.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                // Applies the padding modifier to the node before any children are emitted.
                columnContent.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)

                // In this mode the fields are strings. buildTag combines titleTag, textTag,
                // negativeTag and positiveTag with screenTag into test tags, while title, text and
                // the two button texts are the visible content.
                val titleStr: String = titleTag as String
                val screenStr: String = screenTag as String
                val modifier = Modifier.testTag(CornerRadiusFactory.buildTag(titleStr, screenStr, "dialog_title"))
                val localTypography = TypographyDefaults.LocalTypography
                // The title uses the typography's title style and the text below uses its body
                // style; both come from the same composition local.
                StyledText.render(
                    0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, modifier, composer.consume(localTypography).title,
                    title as String, null, null, null, null, composer, null, null, false
                )
                StyledText.render(
                    0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                    Modifier.testTag(CornerRadiusFactory.buildTag(textTag as String, screenStr, "dialog_text")),
                    composer.consume(localTypography).body, text as String, null, null, null, null, composer,
                    null, null, false
                )

                // Buttons are spaced by buttonSpacing and packed toward the end edge, which
                // follows the layout direction.
                val rowArrangement = Arrangement.spacedBy(
                    composer.consume(localDimensions).buttonSpacing, Alignment.End
                )
                // The row fills the width so the end arrangement has room to push the buttons
                // over.
                val rowModifier = Modifier.fillMaxWidth(1.0f)

                // Row of the dialog buttons.
                composer.startReplaceableGroup(693286680)
                // Sets up the row node the same way as the column, with a horizontal policy
                // aligned to the top. The applier check reuses the column's earlier result.
                val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = materializerOf(rowModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                rowContent.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)

                // This group wraps the optional button so its slots stay consistent whether or not
                // the button is present. A null negativeText leaves only the positive button.
                composer.startReplaceableGroup(645265777)
                val negativeLabel = negativeText as String?
                if (negativeLabel != null) {
                    val negativeModifier = Modifier.testTag(
                        CornerRadiusFactory.buildTag(negativeTag as String, screenStr, "dialog_negative_button")
                    )
                    TextButton(negativeLabel, onNegative as () -> Unit, negativeModifier, false, null, composer, 0, 24)
                }
                composer.endReplaceableGroup()
                // In this branch the positive button is emitted on every pass and comes last, so
                // with end packing it sits at the end edge.
                val positiveModifier = Modifier.testTag(
                    CornerRadiusFactory.buildTag(positiveTag as String, screenStr, "dialog_positive_button")
                )
                TextButton(positiveText as String, onPositive as () -> Unit, positiveModifier, false, null, composer, 0, 24)

                // Close the row, then the column.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The column's three groups and its node close after the row's, each end pairing
                // with the latest open start. An extra or missing call would break the composer's
                // group structure.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
