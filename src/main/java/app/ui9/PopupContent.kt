/*
 * Shows a bottom sheet in its own popup window and draws the sheet inside it, plus two unrelated
 * screen pieces: an invoices screen and a status row. showPopup keeps one PopupHolder per view and
 * state. On each composition it hands the holder a content lambda that calls showPopupWithContent
 * with the latest arguments. It shows the holder while the sheet is visible and dismisses it when
 * it leaves composition. showPopupWithContent links the sheet to BottomSheetState: it configures
 * it on every composition, attaches its own coroutine scope and a translation Animatable, and
 * routes nested scroll and pointer events into it. drawContentBox stores the content's coordinates
 * in the shared layout data, which the outside-tap test then reads.
 */
@file:JvmName("PopupContent")
package app.ui9

import android.view.WindowManager
import app.theme2.divider
import app.theme2.textSecondary
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.compose.LambdaDispatcher
import app.compose3.LocalFeatureUi
import app.feature.featureViewModel
import app.invoices.InvoicesViewModel
import app.invoices.presentation.InvoicesUi
import app.sheet.BottomSheetState
import app.sheet.Fraction
import app.sheet.PopupContentMeasurePolicy
import app.sheet.PopupHolder
import app.sheet.ZendaVoLayoutParams as PopupLayoutData
import app.sheet.PopupSizing
import app.sheet.SheetNestedScrollConnection
import app.sheet.trackPointerPosition
import app.sheet.attach
import app.sheet.attachTranslation
import app.sheet.configure
import app.sheet.contains
import app.sheet.coordinates
import app.sheet.detach
import app.sheet.dragOffset
import app.sheet.onContentHeightChanged
import app.sheet.setContent
import app.sheet.updatePointer
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * When state.visible turns false, the early return leaves everything after it out of composition,
 * so the DisposableEffect below runs and the holder is dismissed.
 */
@Composable
fun showPopup(
    state: BottomSheetState,
    modifier: Modifier,
    visible: Boolean,
    fraction: Fraction,
    shape: Shape,
    backgroundColor: Color,
    scrimColor: Color,
    maxScrimAlpha: Float,
    sizing: PopupSizing,
    alignment: Alignment,
    usePlatformInset: Boolean,
    handle: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Nothing is composed while the sheet is hidden
    if (!state.visible.value) return

    val view = LocalView.current
    val compositionContext = rememberCompositionContext()
    val scope = rememberCoroutineScope()

    // The popup content is read through these delegated states, so its separate composition sees
    // new argument values.
    val currentState by rememberUpdatedState(state)
    val currentVisible by rememberUpdatedState(visible)
    val currentFraction by rememberUpdatedState(fraction)
    val currentShape by rememberUpdatedState(shape)
    val currentBackgroundColor by rememberUpdatedState(backgroundColor)
    val currentScrimColor by rememberUpdatedState(scrimColor)
    val currentMaxScrimAlpha by rememberUpdatedState(maxScrimAlpha)
    val currentHandle by rememberUpdatedState(handle)
    val currentContent by rememberUpdatedState(content)

    // rememberSaveable keeps the same id across activity recreation, so the recreated holder gets
    // the id it had before.
    val uuid = rememberSaveable { UUID.randomUUID() }
    val layoutDirection = LocalLayoutDirection.current

    // hide is started from this composition's scope; the callback is rebuilt only when state
    // changes.
    val onDismiss: () -> Unit = remember(state) {
        { scope.launch { state.hide() } }
    }

    // Above the keyboard the window resizes; otherwise an unspecified soft input mode falls back to pan
    val (popupModifier, popupSizing) = remember(modifier, sizing, usePlatformInset) {
        if (usePlatformInset) {
            modifier.imePadding() to sizing.copy(softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else if (sizing.softInputMode == 0) {
            modifier to sizing.copy(softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else {
            modifier to sizing
        }
    }

    // Keyed on view and state, so changing either builds a new holder; later sizing and layout
    // direction reach the existing holder through update in the SideEffect.
    val holder = remember(view, state) {
        PopupHolder(onDismiss, popupSizing, view, layoutDirection, uuid)
    }

    // Runs on every recomposition; passing compositionContext makes the popup a child composition,
    // so CompositionLocals from the host reach the popup content.
    holder.layout.setContent(compositionContext) {
        showPopupWithContent(
            state = currentState,
            modifier = popupModifier,
            visible = currentVisible,
            fraction = currentFraction,
            shape = currentShape,
            backgroundColor = currentBackgroundColor,
            scrimColor = currentScrimColor,
            maxScrimAlpha = currentMaxScrimAlpha,
            sizing = popupSizing,
            alignment = alignment,
            handle = currentHandle,
            content = currentContent
        )
    }

    // Re-runs when visibility or the holder's showing flag changes; the showing check keeps a
    // holder that is already shown from being shown twice.
    LaunchedEffect(state.visible.value, holder.isShowing) {
        if (state.visible.value && !holder.isShowing) holder.show()
    }

    // Runs on state change or removal from composition, including the early-return case above.
    DisposableEffect(state) {
        onDispose {
            holder.dismiss()
        }
    }

    // Runs after each successful composition, so the holder always has the current dismiss
    // callback, sizing and layout direction.
    SideEffect {
        holder.update(onDismiss, popupSizing, layoutDirection)
    }
}

// Sheet layout rendered inside the popup window: scrim, gestures and the measured content
@Composable
fun showPopupWithContent(
    state: BottomSheetState,
    modifier: Modifier,
    visible: Boolean,
    fraction: Fraction,
    shape: Shape,
    backgroundColor: Color,
    scrimColor: Color,
    maxScrimAlpha: Float,
    sizing: PopupSizing,
    alignment: Alignment,
    handle: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // This scope belongs to the popup's own composition and runs hide and the content-height
    // handling.
    val scope = rememberCoroutineScope()
    val nestedScrollConnection = remember(state, scope) { SheetNestedScrollConnection(state, scope) }
    // Progress is clamped to 0..maxScrimAlpha: progress 0.8 with max 0.5 gives 0.5, and progress
    // -0.2 gives 0.
    val scrimAlpha = min(maxScrimAlpha, max(0f, state.progress.floatValue))
    val density = LocalDensity.current
    // Converted with the popup's density: at density 2.0 this is 360 px.
    val velocityThreshold = with(density) { 180.dp.toPx() }
    // Starts at 0 and is shared with the state through attachTranslation; graphicsLayer reads it,
    // so drags move the sheet without a new layout pass.
    val translation = remember(state) { Animatable(0f) }
    // Position of the last pointer-down, read by the click handler to tell taps inside the content
    // from taps outside it.
    val pointerPosition = remember { mutableStateOf(Offset.Zero) }
    // Remembered once and shared by the measure policy, the positioning callback and the
    // outside-tap test.
    val layoutData = remember { PopupLayoutData() }
    val statusBars = WindowInsets.statusBars
    val contentSize = remember { mutableStateOf(Size.Zero) }

    // Pushes the latest fraction, visibility and scrim limit into the state after every
    // composition.
    SideEffect {
        state.configure(fraction, visible, maxScrimAlpha)
    }

    LaunchedEffect(state) {
        state.attachTranslation(translation)
    }

    // The state can use this scope only while this composable is composed; it is detached when the
    // state changes or the composable leaves.
    DisposableEffect(state) {
        state.attach(scope)
        onDispose { state.detach() }
    }

    val fillModifier = Modifier.fillMaxSize()
    // The scrim is drawn over the whole window area. The stored pointer-down y is moved down by
    // the status bar top inset: a press at y=500 with a 24 px inset is stored as 524.
    val sheetModifier = fillModifier
        .drawBehind { drawRect(color = scrimColor, alpha = scrimAlpha) }
        .nestedScroll(nestedScrollConnection)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Taps outside the content dismiss the sheet
            if (sizing.dismissOnClickOutside && !layoutData.contains(pointerPosition.value)) {
                // Hides only if outside dismissal is enabled and the stored pointer-down lies
                // outside the content's recorded coordinates.
                scope.launch { state.hide() }
            }
        }
        .trackPointerPosition(
            state,
            onPointerDown = { position ->
                pointerPosition.value = position.copy(y = position.y + statusBars.getTop(density))
            },
            onPositionChanged = { position -> state.updatePointer(position) }
        )

    Box(modifier = sheetModifier) {
        // Unless the sizing lets the sheet extend into the status bar, the content area starts
        // below the status bar inset.
        val contentModifier = if (!sizing.extendsIntoStatusBar) {
            fillModifier.windowInsetsPadding(WindowInsets.statusBars)
        } else {
            fillModifier
        }
        // The translation applies to the content and the gap filler together; the scrim stays in
        // place.
        Box(modifier = contentModifier.graphicsLayer { translationY = translation.value }) {
            // Fills the gap below the content while it is dragged past its top position
            if (state.dragOffset < 0f) {
                // Has the content's measured width and a 36 dp height, and is offset by the
                // content height so it starts where the content ends.
                Spacer(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .width(with(density) { contentSize.value.width.toDp() })
                        .offset { IntOffset(0, contentSize.value.height.roundToInt()) }
                        .height(36.dp)
                        .background(backgroundColor, shape)
                )
            }
            // Height changes reported by the measure policy are handed to the state in a new
            // coroutine, together with the density, velocity threshold and translation.
            drawContentBox(
                layoutData = layoutData,
                alignment = alignment,
                onContentHeightChanged = { height ->
                    scope.launch {
                        state.onContentHeightChanged(height, density, velocityThreshold, translation)
                    }
                }
            ) {
                // onSizeChanged comes before background, so contentSize holds the full column
                // size, handle included, which the gap filler uses.
                Column(
                    modifier = modifier
                        .onSizeChanged { contentSize.value = it.toSize() }
                        .background(backgroundColor, shape)
                ) {
                    handle()
                    content()
                }
            }
        }
    }
}

/**
 * Builds the view model through featureViewModel with the given dispatcher; the cast fails with
 * ClassCastException if the provided feature UI is not InvoicesUi.
 */
@Composable
fun invoicesScreen(dispatcher: LambdaDispatcher) {
    val viewModel: InvoicesViewModel = featureViewModel { dependencies ->
        InvoicesViewModel(dependencies, dispatcher)
    }
    val invoicesUi = LocalFeatureUi.current as InvoicesUi
    // Each new state emitted by the view model recomposes the UI, and UI events go back to
    // onUiEvent.
    val state by viewModel.state.collectAsState()
    invoicesUi.Content(state, viewModel::onUiEvent)
}

// Status row: optional state icon and label, divider, optional message
@Composable
fun drawStatusMessage(message: String?, visible: Boolean?) {
    // visible works in three ways: null hides the first icon and label, while true and false each
    // pick a different label resource.
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (visible != null) {
            Icon(
                painter = painterResource(2131231492),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalSemanticColors.current.textSecondary
            )
            Text(
                text = stringResource(if (visible == true) 2131887267 else 2131887257),
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.textSecondary,
                modifier = Modifier.padding(
                    start = LocalDimensions.current.small,
                    end = LocalDimensions.current.medium
                )
            )
        }
        // The divider appears only when both parts are shown; for example visible=false with a
        // null message shows only the first icon and label.
        if (visible != null && message != null) {
            Divider(
                color = LocalSemanticColors.current.divider,
                modifier = Modifier.size(width = 1.dp, height = 16.dp)
            )
            Spacer(modifier = Modifier.width(LocalDimensions.current.medium))
        }
        // A null message leaves out the second icon and text; with visible also null, the row is
        // empty.
        if (message != null) {
            Icon(
                painter = painterResource(2131231406),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalSemanticColors.current.textSecondary
            )
            Text(
                text = message,
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.textSecondary,
                modifier = Modifier.padding(start = LocalDimensions.current.small)
            )
        }
    }
}

// Content box measured by the popup's own policy
@Composable
fun drawContentBox(
    modifier: Modifier = Modifier,
    layoutData: PopupLayoutData,
    alignment: Alignment,
    onContentHeightChanged: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    // Each placement change records fresh coordinates in layoutData, so the outside-tap test uses
    // the content's current position.
    Layout(
        content = content,
        modifier = modifier.onGloballyPositioned { layoutData.coordinates = it },
        measurePolicy = PopupContentMeasurePolicy(onContentHeightChanged, alignment, layoutData)
    )
}
