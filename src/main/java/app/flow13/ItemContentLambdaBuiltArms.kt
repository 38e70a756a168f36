@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.flow13

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import app.navigation.graph.ReorderableItemContent
import app.ui.effects.ItemContent
import app.valvaria.Item
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * The arm of [ItemContentLambda] that its caller builds (ItemContentLambda.kt holds both R8-merged arms and is left
 * out of the build: its kind 0 draws garage rows through `garage.GarageItem` and `common.LayoutHelpers.itemRow`,
 * which no file declares, and no caller builds kind 0). Kind 1 (built by app.compose.ScreenContentLambda's route
 * editor list): a planner item of a reorderable list, its card ([ReorderableItemContent], the planner card) drawn
 * above the other rows and moved with the drag while it is the dragged row of the list state ([ItemContent]).
 * Kind 0 throws [IllegalStateException].
 */
public class ItemContentLambda : Lambda<Any?>, (Any?, Any?, Any?, Any?) -> Any? {
    /** 0 for the constructor that renders garage items, 1 for the one that renders planner items. */
    public val kind: Int
    public val items: List<*>
    public val onSwipe: Any?
    public val scope: Function<*>
    public val listState: Function<*>
    public val onSelect: (Any?) -> Any?
    public val store: Any?
    public val onAction: Any?

    public constructor(
        items: List<*>,
        onSwipe: ItemContent,
        scope: () -> Any?,
        listState: () -> Any?,
        onSelect: (Any?) -> Any?,
        store: MutableState<*>,
        onAction: MutableState<*>,
    ) : super(4) {
        kind = 1
        this.items = items
        this.onSwipe = onSwipe
        this.scope = scope
        this.listState = listState
        this.onSelect = onSelect
        this.store = store
        this.onAction = onAction
    }

    /** The garage rows' form (kind 0): built by no caller, its arm is left out. */
    public constructor(
        items: List<*>,
        onSwipe: Modifier,
        onSelect: (Any?) -> Any?,
        scope: (Any?) -> Any?,
        listState: (Any?) -> Any?,
        store: SheetState,
        onAction: CoroutineScope,
    ) : super(4) {
        kind = 0
        this.items = items
        this.onSwipe = onSwipe
        this.onSelect = onSelect
        this.scope = scope
        this.listState = listState
        this.store = store
        this.onAction = onAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        if (kind != 1) throw IllegalStateException("arm $kind left out")
        val item = a as LazyItemScope
        val index = (b as Number).toInt()
        val composer = c as Composer
        val changed = (d as Number).toInt()
        // 4 if the item changed, 2 if not; the index adds 32 or 16.
        var changed1 = if ((changed and 0xe) == 0) (if (composer.changed(item)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            changed1 = changed1 or (if (composer.changed(index)) 32 else 16)
        }
        if ((changed1 and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val data = items[index] as Item
            composer.startReplaceGroup(446175736)
            val listState = onSwipe as ItemContent
            val card = composableLambda(
                composer, 924797054, true,
                ReorderableItemContent(
                    data,
                    listState,
                    scope as Function0<*>,
                    this.listState as Function0<*>,
                    onSelect,
                    store as MutableState<Boolean>,
                    onAction as MutableState<List<Item>>,
                ),
            )
            val body: @Composable () -> Unit = {
                PlannerItemContainer(listState, index, card as @Composable BoxScope.(Boolean) -> Unit)
            }
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceGroup()
        }
        return Unit
    }
}

/**
 * A row of the reorderable planner list: while it is the list state's dragged row it is drawn above the others and
 * moved by the drag so far; [content] learns whether it is dragged.
 */
@Composable
private fun PlannerItemContainer(state: ItemContent, index: Int, content: @Composable BoxScope.(Boolean) -> Unit) {
    val dragged = state.draggingItem?.index == index
    Box(
        Modifier
            .zIndex(if (dragged) 1f else 0f)
            .graphicsLayer { translationY = if (dragged) state.draggingDelta else 0f }
    ) {
        content(dragged)
    }
}
