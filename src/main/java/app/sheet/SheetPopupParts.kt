package app.sheet

import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The popup sheet's steps as app.ui9's showPopup/showPopupWithContent drive them over [BottomSheetState]. The sheet
 * moves within its own content's height: its offset is how far the content is pushed down from where it rests
 * aligned in the popup (0 expanded, the content's height collapsed), and the content's drawn translation follows it.
 */

/** The sheet's settings from the popup's arguments: the peeking part of the sheet ([Fraction.value]). */
fun BottomSheetState.configure(fraction: Fraction, visible: Boolean, maxScrimAlpha: Float) {
    peekFraction = fraction.value
}

/** The content's translation follows the sheet's offset for as long as the caller's effect runs. */
suspend fun BottomSheetState.attachTranslation(translation: Animatable<Float, AnimationVector1D>) {
    snapshotFlow { offset.value }.collect { translation.snapTo(it) }
}

/** The content's composition scope: the sheet keeps its offset at its state's anchor while the content's size changes. */
fun BottomSheetState.attach(scope: CoroutineScope) {
    observeJob?.cancel()
    observeJob = scope.launch { observeTargetState() }
}

/** The content left: the observation stops. */
fun BottomSheetState.detach() {
    observeJob?.cancel()
    observeJob = null
}

/** A pointer position while the sheet is touched: it feeds the fling velocity. */
fun BottomSheetState.updatePointer(position: Offset) {
    velocityTracker.addPosition(SystemClock.uptimeMillis(), position)
    velocity = velocityTracker.calculateVelocity().y
}

/** How far the sheet stands from its expanded anchor (negative while dragged above it). */
val BottomSheetState.dragOffset: Float
    get() = offset.value - targetsFor(CollapseState.Expanded).offset

/**
 * The content's measured [height]: the sheet moves within it (container = content). Measured for the first time
 * while shown, the content slides in from collapsed to the state it rests in.
 */
suspend fun BottomSheetState.onContentHeightChanged(
    height: Int,
    density: Density,
    velocityThreshold: Float,
    translation: Animatable<Float, AnimationVector1D>,
) {
    if (height == contentHeight.intValue && height == containerHeight.intValue) return
    val firstMeasure = contentHeight.intValue == 0
    if (firstMeasure && isVisible && height > 0) {
        containerHeight.intValue = height
        contentHeight.intValue = height
        collapseThreshold.floatValue = height / 2f
        snapTo(height.toFloat())
        animateTo(true, currentState())
    } else {
        updateSizes(height, height)
    }
}

/** Moves the sheet by [delta] px (clamped between its expanded and collapsed anchors); returns the part moved. */
internal fun BottomSheetState.dragBy(delta: Float, scope: CoroutineScope): Float {
    val top = targetsFor(CollapseState.Expanded).offset
    val bottom = targetsFor(CollapseState.Collapsed).offset
    val target = (offset.value + delta).coerceIn(top, bottom)
    val moved = target - offset.value
    if (moved != 0f) {
        scope.launch { snapTo(target) }
        progress.floatValue = if (bottom > top) 1f - (target - top) / (bottom - top) else 1f
    }
    return moved
}

/**
 * The sheet's part of its content's scrolling: a drag up first raises the sheet to its expanded anchor, a drag down
 * that the content leaves over lowers it; a fling settles it where its velocity carries it.
 */
class SheetNestedScrollConnection(
    private val state: BottomSheetState,
    private val scope: CoroutineScope,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y < 0f && source == NestedScrollSource.UserInput) {
            return Offset(0f, state.dragBy(available.y, scope))
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.y > 0f && source == NestedScrollSource.UserInput) {
            return Offset(0f, state.dragBy(available.y, scope))
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val expanded = state.targetsFor(CollapseState.Expanded).offset
        // A sheet resting at its expanded anchor leaves the fling to its content.
        if (state.offset.value <= expanded) return Velocity.Zero
        state.velocity = available.y
        sheetTargetStateCoroutine(state)
        return available
    }
}

/**
 * Follows the pointer over the sheet without consuming it: [onPointerDown] gets where a touch starts,
 * [onPositionChanged] each position while it is pressed.
 */
fun Modifier.trackPointerPosition(
    state: BottomSheetState,
    onPointerDown: (Offset) -> Unit,
    onPositionChanged: (Offset) -> Unit,
): Modifier = pointerInput(state) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull() ?: continue
            if (change.pressed && !change.previousPressed) {
                state.velocityTracker.resetTracking()
                onPointerDown(change.position)
            } else if (change.pressed) {
                onPositionChanged(change.position)
            }
        }
    }
}

/** Where the sheet's content was last placed (its layout coordinates). */
var ZendaVoLayoutParams.coordinates: LayoutCoordinates?
    get() = contentView
    set(value) {
        contentView = value
    }

/** Whether [position] (in the window) falls on the sheet's content; false before it is placed. */
operator fun ZendaVoLayoutParams.contains(position: Offset): Boolean {
    val placed = contentView ?: return false
    return placed.isAttached && placed.boundsInWindow().contains(position)
}

/** The popup's measure policy under the name the sheet's content box builds it by. */
typealias PopupContentMeasurePolicy = PopupLayoutData

/** The popup's content, composed in [parent]'s composition (its locals and invalidations). */
@Suppress("UNCHECKED_CAST")
fun ZendaVoComposeDialog.setContent(parent: CompositionContext, content: @Composable () -> Unit) {
    setComposeContent(parent, content as Function2<Any?, Any?, Any?>)
}
