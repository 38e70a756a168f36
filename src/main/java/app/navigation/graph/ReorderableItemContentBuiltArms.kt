package app.navigation.graph

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.compose.LambdaDispatcher
import app.compose3.UrlCallbackHandler
import app.map7.AnimatedRemoveButton
import app.map7.ConditionalAction
import app.map7.ItemRow
import app.map7.collapsedHeight
import app.screens2.PrivorioSettingsScreen
import app.ui.effects.CollectStateSync
import app.ui.effects.ItemContent
import app.valvaria.Item
import tordelin.connection.ActionTask

/**
 * The arms of [ReorderableItemContent] that its callers build (ReorderableItemContent.kt is left out of the build: it
 * is written as a composable override of Function4, which Compose cannot compile). Kind 0 (the wallboxes flow's
 * "/settings", NavGraphContent): the wallbox settings screen for the id the flow's state holds, with the flow's steps
 * (`devicesettings.WallboxSettingsScreen` there, declared nowhere: it is app.screens2's [PrivorioSettingsScreen],
 * which takes exactly its arguments); with no id the flow's back step runs. Kind 1 (ItemContentLambda's planner
 * list): the card of one stop of the reorderable route list, drawn as the route editor draws a stop (its index
 * letter between the connecting lines, its name with the drag handle, the remove button), the drag handle reporting
 * to the list's reorder state ([ItemContent]).
 */
class ReorderableItemContent : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Set once by the constructor used; invoke casts the shared fields back to the types that constructor took, so a
     * field must never be read under the other kind.
     */
    private val kind: Int
    private val onMove: Function0<*>
    private val onDrop: Function0<*>
    private val onDragState: Function1<*, *>
    private val dragging: MutableState<*>
    private val item: Any?
    private val items: Any?
    private val listState: Any?

    constructor(
        dragging: MutableState<*>,
        onMove: ActionTask,
        onDragState: LambdaDispatcher,
        onDrop: ActionTask,
        item: LambdaDispatcher,
        listState: LambdaDispatcher,
        items: UrlCallbackHandler
    ) {
        this.kind = 0
        this.dragging = dragging
        this.onMove = onMove
        this.onDragState = onDragState
        this.onDrop = onDrop
        this.item = item
        this.listState = listState
        this.items = items
    }

    constructor(
        item: Item,
        listState: ItemContent,
        onMove: Function0<*>,
        onDrop: Function0<*>,
        onDragState: Function1<*, *>,
        dragging: MutableState<Boolean>,
        items: MutableState<List<Item>>
    ) {
        this.kind = 1
        this.item = item
        this.listState = listState
        this.onMove = onMove
        this.onDrop = onDrop
        this.onDragState = onDragState
        this.dragging = dragging
        this.items = items
    }

    /** As a composable lambda of a row's box: [p2] whether the row is dragged, [p3] the composer, [p4] its flags. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            1 -> {
                val dragged = p2 as Boolean
                val body: @Composable () -> Unit = { PlannerCard(dragged) }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(p3 as Composer, 0)
            }
            else -> {
                val privorioId = dragging.value as String?
                // Runs once as an effect while there is no id, not on each recomposition
                if (privorioId == null) {
                    val back: @Composable () -> Unit = { LaunchedEffect(Unit) { onMove.invoke() } }
                    @Suppress("UNCHECKED_CAST")
                    (back as (Composer, Int) -> Unit).invoke(p3 as Composer, 0)
                } else {
                    val settings: @Composable () -> Unit = {
                        PrivorioSettingsScreen(
                            privorioId,
                            onDragState as LambdaDispatcher,
                            onMove as ActionTask,
                            onDrop as ActionTask,
                            item as LambdaDispatcher,
                            listState as LambdaDispatcher,
                            items as UrlCallbackHandler,
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (settings as (Composer, Int) -> Unit).invoke(p3 as Composer, 0)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PlannerCard(dragged: Boolean) {
        val draggingState = dragging as MutableState<Boolean>
        // Dragging stays true once set; the row's drag can only switch it on.
        draggingState.value = draggingState.value || dragged
        val itemsState = items as MutableState<List<Item>>
        val currentItem = item as Item
        val list = itemsState.value
        // An item not in the list gives index -1, which counts as both not first and, except for a list of size
        // zero, not last.
        val notFirst = list.indexOf(currentItem) != 0
        val notLast = list.indexOf(currentItem) != list.size - 1
        val enabled = currentItem.enabled
        val index = itemsState.value.indexOf(currentItem)
        // Removing needs an enabled item, no drag in progress, and an item that is not first.
        val showRemove = enabled && !draggingState.value && notFirst
        val showReorderIcon = enabled && notFirst
        val showTopLine = !draggingState.value && notFirst
        val showBottomLine = !draggingState.value && notLast
        // Remembered so the actions are rebuilt only when position, callbacks or item change.
        val onClick = remember(notFirst, onMove, currentItem, onDrop) { ConditionalAction(notFirst, onMove, currentItem, onDrop) }
        val onRemove = remember(currentItem, onDragState) { { (onDragState as (Any?) -> Any?).invoke(currentItem); Unit } }
        StopCard(currentItem, index, listState as ItemContent, showRemove, showReorderIcon, showTopLine, showBottomLine,
            { onClick.invoke() }, onRemove)
    }
}

/**
 * One stop of the route list: its index letter between the connecting lines, its name (with the drag handle while it
 * may be moved) and the remove button, as the route editor's RouteItem draws it over the list's reorder state.
 */
@Composable
private fun StopCard(
    item: Item,
    index: Int,
    reorderState: ItemContent,
    showRemove: Boolean,
    showReorderIcon: Boolean,
    showTopLine: Boolean,
    showBottomLine: Boolean,
    onClick: () -> Unit,
    onRemove: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
        ItemRow(showTopLine = showTopLine, showBottomLine = showBottomLine, item = item, index = index, onClick = onClick)
        Row(Modifier.weight(1f).padding(vertical = 2.dp).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.title,
                style = MaterialTheme.typography.labelLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f).padding(16.dp, 8.dp).testTag("route_edit_item_name_$index"),
            )
            if (showReorderIcon) {
                Icon(
                    painterResource(R.drawable.drageindicator),
                    contentDescription = null,
                    modifier = Modifier
                        .pointerInput(reorderState) { CollectStateSync(reorderState).invoke(this) }
                        .testTag("route_edit_reorder_icon_$index"),
                )
            }
        }
        // A fixed-width slot keeps the name the same width whether the remove button is shown or faded out.
        Box(Modifier.width(collapsedHeight)) {
            AnimatedRemoveButton(visible = showRemove, onRemove = onRemove)
        }
    }
}
