/*
 * Builds a number or pin entry screen in Compose, along with a line composable and a hit-test
 * helper. NumberScreen gets its view model from Koin, seeds the first message once, and collects
 * the screen state. NumberContent then shows the error screen, the completion message or the entry
 * scaffold, in that order of precedence. StyledPolyline emits a LineNode through the composer's
 * NodeApplier. isPointInLayout checks whether a point in root coordinates falls inside a node's
 * layout bounds.
 */
package app.screens2

import To.ErrorInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.res.stringResource
import app.session4.LineNode
import app.session4.NodeApplier
import org.koin.androidx.compose.koinViewModel
import app.theme2.AppTheme
import app.ui9.MessageScreen
import app.ui9.isPreviewMode
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import app.biometric.ScreenState
import app.biometric.SpinPinsFormViewModel
import xa.DefaultLineCap
import xa.LineCap

@Composable
fun NumberScreen(
    modifier: Modifier = Modifier
) {
    // Returning early in preview mode means koinViewModel is never called, so previews need no
    // dependency setup.
    if (isPreviewMode()) {
        NumberScreenPlaceholder()
        return
    }
    val spinNumberFormViewModel: SpinPinsFormViewModel = koinViewModel()
    ViewModelBinder(spinNumberFormViewModel)
    // Runs once: shows the stored pin message or falls back to the default message
    remember {
        // Only the first pinPolicy entry is used. The result is null either when the list is empty
        // or when that entry's value is null, and both cases take the default-message branch.
        val pinMessage = spinNumberFormViewModel.pinPolicy.firstOrNull()?.value
        if (pinMessage != null) {
            spinNumberFormViewModel.showMessage(pinMessage)
        } else {
            // The default branch clears any entered digits and sets isCompleted to false, so the
            // first state shown is an empty, unfinished entry.
            spinNumberFormViewModel.runAction(
                spinNumberFormViewModel.state.copy(
                    pinDigits = emptyList(),
                    screenRefreshRequired = null,
                    message = spinNumberFormViewModel.resources.getString(2131889671),
                    messageUi = null,
                    isCompleted = false
                )
            )
        }
    }
    // The by delegate reads the collected value, so every emission of readState recomposes the
    // code below with the new ScreenState.
    val state: ScreenState by spinNumberFormViewModel.readState.collectAsState()

    NumberContent(
        state = state,
        modifier = Modifier,
        onBack = spinNumberFormViewModel::onBack,
        addNumber = spinNumberFormViewModel::onAddNumber,
        removeNumber = spinNumberFormViewModel::onRemoveNumber,
        onErrorRetry = {
            spinNumberFormViewModel.onRetry()
        },
        onFinish = spinNumberFormViewModel::onFinish
    )
}

@Composable
fun NumberContent(
    state: ScreenState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    addNumber: (Int) -> Unit = {},
    removeNumber: () -> Unit = {},
    onErrorRetry: (ErrorInfo) -> Unit = {},
    onFinish: () -> Unit = {}
) {
    // Copying the property into a local lets Kotlin smart-cast it to non-null inside the first
    // branch.
    val error = state.error
    when {
        error != null -> {
            ErrorScreens(errorInfo = error, onRetry = onErrorRetry)
        }

        else -> {
            // The back handler is only composed outside the error branch, so it does not intercept
            // system back while ErrorScreens is shown.
            BackHandler(onBack = onBack)
            // Completion is checked before the entry scaffold, so a completed state always shows
            // the message screen even if digits remain in the state.
            if (state.isCompleted) {
                MessageScreen(
                    stringResource(2131889689),
                    stringResource(2131889686),
                    stringResource(2131886804),
                    onFinish,
                    modifier,
                    2131886804
                )
            } else {
                NumberScaffold(
                    state = state,
                    modifier = modifier,
                    onBack = onBack,
                    addNumber = addNumber,
                    removeNumber = removeNumber
                )
            }
        }
    }
}

/** Shown instead of the screen while in preview mode. */
@Composable
fun NumberScreenPlaceholder() {
    // AppTheme is given empty content, so the placeholder applies the theme but draws nothing
    // inside it.
    AppTheme {
    }
}

@Composable
fun NumberScaffold(
    state: ScreenState,
    modifier: Modifier,
    onBack: () -> Unit,
    addNumber: (Int) -> Unit,
    removeNumber: () -> Unit,
    onContinue: () -> Unit = {}
) {
    // The padding given to the content lambda is applied to the content's modifier so that the
    // entry content is laid out below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        PinEntryContent(
            state = state,
            modifier = modifier.padding(padding),
            addNumber = addNumber,
            removeNumber = removeNumber,
            onContinue = {}
        )
    }
    // The overlay is emitted after the Scaffold, so when loading is true it is placed over the
    // scaffold content.
    if (state.loading) {
        LoadingOverlay()
    }
}

@Composable
fun Polyline(
    points: ArrayList<*>,
    clickable: Boolean,
    color: Color,
    endCap: LineCap,
    geodesic: Boolean,
    jointType: Int,
    pattern: List<*>?,
    startCap: LineCap,
    tag: Any?,
    visible: Boolean,
    width: Float,
    zIndex: Float,
    onClick: (Any) -> Unit
) {
    StyledPolyline(
        points,
        null,
        false,
        color,
        DefaultLineCap(),
        false,
        0,
        null,
        DefaultLineCap(),
        null,
        true,
        width,
        0.0f,
        {}
    )
}

@Composable
fun StyledPolyline(
    points: ArrayList<*>,
    spans: List<*>?,
    clickable: Boolean,
    color: Color,
    endCap: LineCap,
    geodesic: Boolean,
    jointType: Int,
    pattern: List<*>?,
    startCap: LineCap,
    tag: Any?,
    visible: Boolean,
    width: Float,
    zIndex: Float,
    onClick: (Any) -> Unit
) {
    val lineSpans = emptyList<Any>()
    // The cast only succeeds inside a composition whose applier is a NodeApplier; anywhere else it
    // throws ClassCastException.
    val applier = currentComposer.applier as NodeApplier
    // The factory builds the LineNode once, when the node is first inserted. Each update block
    // runs on insertion and again only when its value differs from the previous composition,
    // assigning just that one property.
    ComposeNode<LineNode, NodeApplier>(
        factory = {
            LineNode(
                applier, tag, onClick, points, lineSpans, clickable, color, endCap,
                geodesic, jointType, pattern, startCap, visible, width, zIndex
            )
        },
        update = {
            update(onClick) { this.onClick = it }
            update(points) { this.points = it }
            update(lineSpans) { this.spans = it }
            update(clickable) { this.clickable = it }
            update(color) { this.color = it }
            update(endCap) { this.endCap = it }
            update(geodesic) { this.geodesic = it }
            update(jointType) { this.jointType = it }
            update(pattern) { this.pattern = it }
            update(startCap) { this.startCap = it }
            update(tag) { this.tag = it }
            update(visible) { this.visible = it }
            update(width) { this.width = it }
            update(zIndex) { this.zIndex = it }
        }
    )
}

/**
 * The bounds test is inclusive on every edge. For example, with a top-left of (10, 20) and a size
 * of 100×50, x must be in [10, 110] and y in [20, 70], so (110, 70) returns true and (111, 70)
 * returns false.
 */
fun isPointInLayout(mReferenceNodeHolder: DelegatableNode, position: Offset): Boolean {
    // A detached node has no layout node to read, so the function answers false instead of
    // touching it.
    if (!mReferenceNodeHolder.node.isAttached) {
        return false
    }
    // The outer coordinator wraps the whole layout node, so its size and position are the bounds
    // of the node together with its layout modifiers.
    val coordinator = mReferenceNodeHolder.requireLayoutNode().nodes.outerCoordinator
    // positionInRoot needs an attached coordinator chain, so a detached tail also yields false.
    if (!coordinator.tail.isAttached) {
        return false
    }
    val size = coordinator.size
    val layoutTopLeft = coordinator.positionInRoot()
    val left = layoutTopLeft.x
    val top = layoutTopLeft.y
    // size holds integer pixels, and adding them to the float position produces float edges that
    // are compared directly against the float Offset.
    val bottom = size.height + top
    val x = position.x
    if (left <= x && x <= size.width + left) {
        val y = position.y
        if (top <= y && y <= bottom) {
            return true
        }
    }
    return false
}
