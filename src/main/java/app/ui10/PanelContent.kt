/*
 * Builds panel and item-display composables. ObservedPanel reads three values from an
 * OverlayViewModel and passes them down to StatePanel, which draws the background and hands them
 * to AlignedBox. KeyedItems keeps a remembered ItemsFadeState whose entry list is rebuilt only
 * when the selection changes, and it draws each entry under its own key. KeyedItemsHost reads the
 * selected item, starts an effect tied to it, and then delegates to KeyedItems.
 */
package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalAccessibilityManager
import app.actions.ScreenContentLambda
import app.alerts.ObstructionEvent
import app.api.requests.ModuleDefinitions
import app.ast.ItemTransitionLambda
import app.certstore.lambda.ComposeContentLambda
import app.colors.PanelBackground
import app.drive.DriveState
import app.flow.ScreenModel
import app.flow.holder.OverlayViewModel
import app.screens2.filterNonNull
import app.ui9.AlignedBox
import app.privorio.detail.CurrentItemEffect
import app.privorio.detail.DefaultItemContent
import app.privorio.detail.FadeItem
import app.privorio.detail.HostedItem
import app.privorio.detail.ItemHostState
import app.privorio.detail.ItemsFadeState

/** Box holding a full-size [PanelBody]. */
@Composable
fun FillPanel(modifier: Modifier) = Box(modifier) {
    PanelBody(
        Modifier.fillMaxSize(),
        remember { ModuleDefinitions(6) }
    )
}

/** Observes state flows from an optional viewmodel and renders [StatePanel]. */
@Composable
fun ObservedPanel(
    modifier: Modifier,
    source: ScreenModel?
) {
    // A null source, or any model that is not an OverlayViewModel, makes overlay null, so each
    // collection below gets a null flow along with its initial value.
    val overlay = source as? OverlayViewModel
    val pendingCommand = collectAsStateWithLifecycle(overlay?.pendingCommandView, null)
    val lifecycle = collectAsStateWithLifecycle(overlay?.lifecycleView, DriveState.INIT)
    val isPaused = collectAsStateWithLifecycle(overlay?.isPausedView, false)
    StatePanel(modifier, lifecycle.value, pendingCommand.value, isPaused.value)
}

/** Renders the panel content over a rectangular background. */
@Composable
fun StatePanel(
    modifier: Modifier,
    lifecycle: DriveState,
    pendingCommand: ObstructionEvent?,
    isPaused: Boolean
) = AlignedBox(
    modifier.background(PanelBackground, RectangleShape),
    content = ScreenContentLambda(2, lifecycle, pendingCommand, isPaused),
)

/**
 * Keeps one keyed entry for the selected item and for every item still shown,
 * and renders each entry through its own transition.
 */
@Composable
fun KeyedItems(
    selected: HostedItem?,
    modifier: Modifier,
    content: @Composable (HostedItem) -> Unit
) {
    val holder = remember { ItemsFadeState() }
    // The comparison uses equality, so recomposing with the same selection reuses the existing
    // entries untouched.
    val unchanged = selected == holder.current
    val items = holder.items

    if (!unchanged) {
        holder.current = selected
        // Existing keys are kept in their current order, and the new selection is appended only
        // when it is absent; with entries [A] and selection B the result is [A, B].
        val idxToKey = ArrayList<HostedItem?>(items.size)
        for (item in items) {
            idxToKey.add(item.key)
        }

        val result = idxToKey.toMutableList()

        // A null selection is appended here too, but filterNonNull drops it before any entry is
        // built.
        if (!result.contains(selected)) {
            result.add(selected)
        }

        items.clear()

        for (item in filterNonNull(result)) {
            // Every rebuilt entry receives the same result list and holder, along with the current
            // selection.
            items.add(FadeItem(item, ItemTransitionLambda(item, selected, result, holder, 4)))
        }
    }

    Box(modifier) {
        // A RecomposeScope can be invalidated, which lets anything holding it force this box to
        // recompose.
        holder.scope = currentRecomposeScope
        for (item in items) {
            // Keying by item lets each entry keep its composition state when entries are added or
            // removed around it.
            key(item.key) {
                item.transition(ComposeContentLambda(17, content, item.key))
            }
        }
    }
}

@Composable
fun KeyedItemsHost(
    holder: ItemHostState,
    modifier: Modifier = Modifier,
    content: @Composable (HostedItem) -> Unit = DefaultItemContent.content
) {
    val selected = holder.currentItemState.value
    val accessibilityManager = LocalAccessibilityManager.current
    // The effect restarts, cancelling the previous run, whenever the selected item changes.
    LaunchedEffect(selected, CurrentItemEffect(selected, accessibilityManager, null))
    KeyedItems(holder.currentItemState.value, modifier, content)
}
