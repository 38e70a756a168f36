/*
 * Builds the route editing screen: a reorderable vertical list of route stops, each with a
 * lettered marker on a connecting line, a name card with a drag handle and a remove button,
 * followed by an add-stop button. RouteEditScreen takes state from a view model as a flow and
 * passes it, together with the view model's handlers, to RouteEditContent, which lays out a
 * scaffold around ReorderableItemList. During a drag the list reorders a local copy of the stops
 * and reports only the final start and end indices back through onItemMove. Outside of a drag the
 * local copy is replaced from the incoming state on every recomposition.
 */
package app.map7

import app.R

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.valvaria.Item
import app.valvaria.RouteEditorState
import app.valvaria.RouteEditorViewModel
import app.screens2.ThemeUtils
import app.screens2.StyledText
import app.screens2.VerticalSpacer
import app.screens2.loadPainter
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.cardBackground
import app.theme2.divider
import app.theme2.itemHorizontal
import app.theme2.itemVertical
import app.screens2.colors
import app.screens2.spacing
import app.screens2.typography
import app.ui10.ViewModelBinder
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import org.koin.androidx.compose.koinViewModel

@Composable
fun RouteEditScreen() {
    // The view model is resolved through Koin and scoped to the current composition owner, so
    // recompositions reuse the same instance.
    val vm: RouteEditorViewModel = koinViewModel()
    ViewModelBinder(vm)
    // Each new value emitted by readState recomposes the content below with the latest route
    // items.
    val state by vm.readState.collectAsState()
    RouteEditContent(
        state = state,
        onItemMove = vm::onItemMove,
        onItemRemove = vm::onItemRemove,
        onAddStop = vm::onAddStop,
        onSelectStart = vm::onSelectStart,
        onApply = vm::onApply,
        onBack = vm::onBack,
    )
}

@Composable
fun RouteEditContent(
    state: RouteEditorState,
    onItemMove: (from: Int, to: Int) -> Unit,
    onItemRemove: (index: Int) -> Unit,
    onAddStop: () -> Unit,
    onSelectStart: () -> Unit,
    onApply: () -> Unit,
    onBack: () -> Unit,
) {
    // The system back gesture goes to the same onBack handler that the top bar receives.
    BackHandler(onBack = onBack)

    // The scaffold's inner padding is applied to the list so that rows are not drawn under the top
    // or bottom bar.
    Scaffold(
        topBar = { RouteEditTopBar(onBack) },
        bottomBar = { RouteEditBottomBar(state, onApply) },
    ) { padding ->
        ReorderableItemList(
            state = state,
            onMove = onItemMove,
            onRemove = onItemRemove,
            onSelectStart = onSelectStart,
            onAddStop = onAddStop,
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        )
    }
}

/**
 * Used as the fixed width of the slot that holds each row's remove button.
 */
val collapsedHeight = 50.dp

/**
 * Used as the width of the column that holds each row's letter marker.
 */
val collapsedPadding = 30.dp

@Composable
fun ReorderableItemList(
    state: RouteEditorState,
    onMove: (from: Int, to: Int) -> Unit,
    onRemove: (index: Int) -> Unit,
    onSelectStart: () -> Unit,
    onAddStop: () -> Unit,
    modifier: Modifier,
) {
    // True from the moment any row starts being dragged until onDragEnd runs. It freezes the local
    // list and hides every row's remove button.
    var isDragging by remember { mutableStateOf(false) }
    // Local copy that drag moves reorder directly, so rows visibly swap without a round trip
    // through the view model.
    var items by remember { mutableStateOf(state.routeItems) }
    // While a drag is in progress the locally reordered list is kept instead of the state's list
    if (!isDragging) {
        // This assignment runs during composition, so each recomposition outside a drag resyncs
        // the list with the state, including right after onDragEnd clears the flag.
        items = state.routeItems
    }

    val reorderState = rememberReorderableLazyListState(
        onMove = { from, to ->
            items = items.toMutableList().apply { add(to.index, removeAt(from.index)) }
        },
        canDragOver = { draggedOver, _ -> draggedOver.index in items.indices },
        onDragEnd = { from, to ->
            isDragging = false
            onMove(from, to)
        },
    )

    LazyColumn(
        modifier = modifier.reorderable(reorderState),
        state = reorderState.listState,
    ) {
        itemsIndexed(items) { index, item ->
            ReorderableItem(reorderState, key = null, index = index) { isDraggingItem ->
                LaunchedEffect(isDraggingItem) {
                    if (isDraggingItem) isDragging = true
                }
                RouteItem(
                    item = item,
                    index = index,
                    reorderState = reorderState,
                    showRemove = !isDragging,
                    showReorderIcon = true,
                    showTopLine = index > 0,
                    showBottomLine = index < items.lastIndex,
                    onClick = onSelectStart,
                    onRemove = { onRemove(index) },
                )
            }
        }
        // Appended after the stops as a plain item without ReorderableItem, so it never moves.
        item {
            AddStopButton(onClick = onAddStop)
        }
    }
}

@Composable
fun IndexIndicator(
    index: Char
) {
    val colors = LocalSemanticColors.current
    // The char is centred inside a filled circle whose size comes from the theme's small
    // dimension. The test tag embeds the letter itself rather than the numeric index.
    StyledText(
        text = index.toString(),
        style = LocalTypography.current.labelMedium,
        color = colors.primary,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .size(LocalDimensions.current.small)
            .background(colors.surfaceVariant, CircleShape)
            .wrapContentSize()
            .testTag("route_edit_item_indicator_$index"),
    )
}

@Composable
fun AddStopButton(
    onClick: () -> Unit
) {
    val colors = LocalSemanticColors.current
    val dimensions = LocalDimensions.current
    // The border is drawn before the padding, so the outline circle has the full small size while
    // the icon is inset by extraSmall.
    Icon(
        painter = loadPainter(R.drawable.addcircle),
        contentDescription = null,
        tint = colors.surfaceVariant,
        modifier = Modifier
            .size(dimensions.small)
            .border(width = 1.dp, color = colors.divider, shape = CircleShape)
            .padding(dimensions.extraSmall)
            .clickable(onClick = onClick)
            .testTag("route_edit_button_add_stop"))
}

@Composable
fun ItemRow(
    showTopLine: Boolean,
    showBottomLine: Boolean,
    item: Item,
    index: Int,
    onClick: () -> Unit,
) {
    // Fades the segment between transparent and the divider colour instead of switching it
    // instantly, so lines appear or disappear smoothly when a row moves between the first, middle
    // and last positions.
    val topLineColor by animateColorAsState(
        if (showTopLine)
            LocalSemanticColors.current.divider
        else
            Color.Transparent
    )

    val bottomLineColor by animateColorAsState(
        if (showBottomLine)
            LocalSemanticColors.current.divider
        else
            Color.Transparent
    )
    val dimensions = LocalDimensions.current
    // fillMaxHeight relies on the parent row's intrinsic height. The two weighted 1dp boxes split
    // the remaining height equally above and below the marker, so segments from neighbouring rows
    // join into one continuous line.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = dimensions.medium, end = dimensions.tiny),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .width(1.dp)
                .weight(1f)
                .padding(bottom = dimensions.tiny)
                .background(topLineColor)
        )
        Column(
            modifier = Modifier.width(collapsedPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The letter is hidden only when neither line is shown. With a single stop, index 0
            // equals lastIndex, so both flags are false and no letter appears.
            AnimatedVisibility(
                visible = showTopLine || showBottomLine,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Letters are derived from the position. For example, index 0 gives A and index 2
                // gives C.
                IndexIndicator('A' + index)
            }
        }
        Box(
            modifier = Modifier
                .width(1.dp)
                .weight(1f)
                .padding(top = dimensions.tiny)
                .background(bottomLineColor)
        )
    }
}


@Composable
fun RouteItem(
    item: Item,
    index: Int,
    reorderState: ReorderableLazyListState,
    showRemove: Boolean,
    showReorderIcon: Boolean,
    showTopLine: Boolean,
    showBottomLine: Boolean,
    onClick: () -> Unit,
    onRemove: () -> Unit,
) {
    // IntrinsicSize.Min gives the row a bounded height equal to its content's minimum intrinsic
    // height, which ItemRow needs to stretch its connector to the same height as the name card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ItemRow(
            showTopLine = showTopLine,
            showBottomLine = showBottomLine,
            item = item,
            index = index,
            onClick = onClick,
        )
        val dimensions = LocalDimensions.current
        Row(
            modifier = Modifier.padding(top = dimensions.tiny, bottom = dimensions.tiny)
        ) {
            RouteItemName(
                modifier = Modifier.weight(1f),
                reorderState = reorderState,
                item = item,
                index = index,
                onClick = onClick,
                showReorderIcon = showReorderIcon,
            )
            // The fixed-width box keeps the space reserved while the button fades out during a
            // drag, so the name card does not resize.
            Box(modifier = Modifier.width(collapsedHeight)) {
                AnimatedRemoveButton(visible = showRemove, onRemove = onRemove)
            }
        }
    }

}

@Composable
fun RouteItemName(
    modifier: Modifier,
    reorderState: ReorderableLazyListState,
    item: Item,
    index: Int,
    onClick: () -> Unit,
    showReorderIcon: Boolean,
) {
    val colors = LocalSemanticColors.current
    val dimensions = LocalDimensions.current
    // Only the top corners are rounded. A tap anywhere on the card, except the handle's drag
    // gesture, calls onClick, which the list wires to onSelectStart.
    Column(
        modifier = modifier
            .background(
                colors.cardBackground,
                RoundedCornerShape(topStart = dimensions.extraSmall, topEnd = dimensions.extraSmall)
            )
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensions.itemHorizontal,
                vertical = dimensions.itemVertical
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = item.title,
                style = LocalTypography.current.labelLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .testTag("route_edit_item_name_${index}")
            )
            // detectReorder on the handle makes this icon the only place a drag can start. When
            // showReorderIcon is false, the row cannot be dragged by the user.
            if (showReorderIcon) {
                Icon(
                    painter = loadPainter(R.drawable.drageindicator),
                    contentDescription = null,
                    tint = colors.outline,
                    modifier = Modifier
                        .detectReorder(reorderState)
                        .testTag("route_edit_reorder_icon_${index}"),
                )
            }
        }
        VerticalSpacer()
    }
}

@Composable
fun ImportWarning(message: String) {
    // Spacing and colours come from ThemeUtils, unlike the rest of this screen, which reads the
    // Local composition values. The fixed route_error heading is shown above the caller-supplied
    // message, which is drawn in the error colour.
    Column(
        modifier = Modifier
            .padding(
                horizontal = ThemeUtils.spacing.medium,
                vertical = ThemeUtils.spacing.small
            ),
        verticalArrangement = Arrangement.spacedBy(ThemeUtils.spacing.tiny),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(ThemeUtils.spacing.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = loadPainter(R.drawable.addlocation),
                contentDescription = null,
                tint = ThemeUtils.colors.surface,
            )
            StyledText(
                text = stringResource(R.string.route_error),
                style = ThemeUtils.typography.bodySmall,
                color = ThemeUtils.colors.onSurface,
            )
        }
        StyledText(
            text = message,
            style = ThemeUtils.typography.bodyMedium,
            color = ThemeUtils.colors.error,
            modifier = Modifier.testTag("route_import_warning"),
        )
    }
}

@Composable
fun AnimatedRemoveButton(visible: Boolean, onRemove: () -> Unit){
    // Fades the remove button in and out. The list passes !isDragging as visible, so all remove
    // buttons disappear together for the duration of a drag.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        RemoveStopButton(onClick = onRemove)
    }
}
