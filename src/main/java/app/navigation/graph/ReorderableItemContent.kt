/*
 * Supplies composable content for two unrelated uses, chosen by which constructor built the
 * instance. The first shows the wallbox settings screen when the held state has a value, and
 * otherwise runs a fallback action. The second computes move and drag flags for one entry of a
 * list held in state. It hands them, with the entry's index and two remembered actions, to
 * RouteEditScreens.routeItem. Fields are set once in the constructors and cast back to the types
 * each branch expects.
 */
package app.navigation.graph

import actions.ItemAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import devicesettings.WallboxSettingsScreen
import app.compose.LambdaDispatcher
import app.valvaria.Item
import app.compose3.UrlCallbackHandler
import app.ui.effects.ItemContent
import app.map7.ConditionalAction
import app.map7.RouteEditScreens
import tordelin.connection.ActionTask

// Holds two composable contents; kind selects which one runs.
class ReorderableItemContent : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * 0 from the first constructor, 1 from the second; invoke casts the untyped fields according
     * to it, so a field set by one constructor is never read as the other's type.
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

    @Composable override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (this.kind) {
            0 -> {
                val current = dragging.value as String?
                if (current != null) {
                    WallboxSettingsScreen(
                        current,
                        onDragState as LambdaDispatcher,
                        onMove as ActionTask,
                        onDrop as ActionTask,
                        item as LambdaDispatcher,
                        listState as LambdaDispatcher,
                        items as UrlCallbackHandler
                    )
                } else {
                    // With null state, onMove runs in place of the screen; on the settings route
                    // that is navController.
                    onMove.invoke()
                }
            }
            else -> {
                val draggingState = dragging as MutableState<Boolean>
                // Once p2 is true the stored flag becomes true; otherwise it takes whatever
                // readBooleanState returns for the current state.
                draggingState.value = RouteEditScreens.readBooleanState(draggingState) || (p2 as Boolean)
                val itemsState = items as MutableState<List<Item>>
                val currentItem = item as Item
                val list = itemsState.value
                // indexOf compares by equality. An entry missing from the list gives -1, so
                // notFirst is true, and notLast is true unless the list is empty.
                val notFirst = list.indexOf(currentItem) != 0
                val notLast = list.indexOf(currentItem) != list.size - 1
                val enabled = currentItem.enabled
                val index = itemsState.value.indexOf(currentItem)
                // Example: three items, an enabled entry at index 0, not dragging. moveUpEnabled,
                // canDragUp and canDragDown are false and canDragDown2 is true. At index 2 the
                // first three are true and canDragDown2 is false.
                val moveUpEnabled = enabled && !draggingState.value && notFirst
                val canDragUp = enabled && notFirst
                val canDragDown = !draggingState.value && notFirst
                val canDragDown2 = !draggingState.value && notLast
                // The remember keys rebuild the action only when notFirst, either callback or the
                // entry changes, so recompositions keep the same instance.
                val condition = remember(notFirst, onMove, currentItem, onDrop) {
                    ConditionalAction(notFirst, onMove, currentItem, onDrop)
                }
                val lambdaDispatcher = remember(currentItem, onDragState) { ItemAction(9, currentItem, onDragState) }
                RouteEditScreens.routeItem(currentItem, index, listState as ItemContent, moveUpEnabled, canDragUp, canDragDown, canDragDown2, condition, lambdaDispatcher)
            }
        }
    }
}
