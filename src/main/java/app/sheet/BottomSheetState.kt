package app.sheet

import anchors.SheetAnchors
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.math.max
import kotlin.math.min

/**
 * The state of the app's bottom sheet: where its top stands (offset in px from the container's
 * top), the state it rests in, how far it is open (progress, 0 to 1, which the scrim follows) and
 * the fling velocity of the last drag. The sheet's animations (the functions of this package) read
 * and write it.
 */
class BottomSheetState(initialState: CollapseState = CollapseState.Collapsed) {
    constructor(initialState: CollapseState, animationSpec: AnimationSpec<Float>) : this(initialState) {
        this.animationSpec = animationSpec
    }

    /** Whether the sheet is shown (the state behind [isVisible]). */
    val visible = mutableStateOf(initialState != CollapseState.Collapsed)

    /** Whether the sheet's window is shown at all. */
    val isVisible: Boolean
        get() = visible.value

    /** The running observer of the sheet's sizes, restarted by RestartObservationEffect. */
    @JvmField var observeJob: Job? = null

    val offset = Animatable(0f)
    val progress = mutableFloatStateOf(if (initialState == CollapseState.Collapsed) 0f else 1f)
    val containerHeight = mutableIntStateOf(0)
    val contentHeight = mutableIntStateOf(0)
    /** Past this offset a released sheet collapses. */
    val collapseThreshold = mutableFloatStateOf(0f)
    val phase = mutableStateOf(SheetAnimationPhase.None)
    val settledState = mutableStateOf(initialState)
    val isAnimating = mutableStateOf(false)
    val velocityTracker = VelocityTracker()
    var velocity = 0f
    /** True when the last settle found no container to move in. */
    var atTop = false
    /** The spec of the next expand; null uses the default spring. */
    var animationSpec: AnimationSpec<Float>? = null
    /** The part of the container that the peeking sheet shows. */
    var peekFraction = 0.5f
    /** The step that the sheet's content shows (a stepped sheet moves its progress per step). */
    val step = mutableIntStateOf(0)
    val stepSettled = mutableStateOf(true)

    fun currentState(): CollapseState = settledState.value

    /** The state the sheet rests in. */
    val currentValue: CollapseState
        get() = settledState.value

    fun peekHeight(): Float = min(contentHeight.intValue.toFloat(), containerHeight.intValue * peekFraction)

    /** A sheet whose content is no taller than its peek height has no peek state. */
    fun skipPeek(): Boolean = peekHeight() <= 0f || peekHeight() >= contentHeight.intValue

    fun targetsFor(target: CollapseState): SheetAnchors {
        val container = containerHeight.intValue.toFloat()
        val content = contentHeight.intValue.toFloat()
        return when (target) {
            CollapseState.Collapsed -> SheetAnchors(container, 0f)
            CollapseState.Expanded -> SheetAnchors(max(0f, container - content), 1f)
            CollapseState.Peeked -> SheetAnchors(container - peekHeight(), if (content > 0f) peekHeight() / content else 0f)
        }
    }

    fun updateIndex(index: Int, settled: Boolean) {
        step.intValue = index
        stepSettled.value = settled
    }

    /** New container and content heights; the sheet stays in its state at the new anchors. */
    suspend fun updateSizes(container: Int, content: Int) {
        containerHeight.intValue = container
        contentHeight.intValue = content
        collapseThreshold.floatValue = container - content / 2f
        snapTo(targetsFor(currentState()).offset)
    }

    suspend fun snapTo(offset: Float) {
        this.offset.snapTo(offset)
    }

    suspend fun animateTo(animate: Boolean, target: CollapseState, spec: AnimationSpec<Float>) {
        if (target != CollapseState.Collapsed) visible.value = true
        phase.value = if (target == CollapseState.Collapsed) SheetAnimationPhase.Collapsing else SheetAnimationPhase.Expanding
        isAnimating.value = true
        try {
            sheetAnimateToStateCoroutine(animate, this, target, spec)
        } finally {
            isAnimating.value = false
        }
        if (target == CollapseState.Collapsed) visible.value = false
    }

    suspend fun animateTo(animate: Boolean, target: CollapseState) = animateTo(animate, target, animationSpec ?: spring())

    suspend fun snapTo(animate: Boolean, target: CollapseState) = animateTo(false, target)

    /** Settles where the last drag's velocity carries the sheet. */
    suspend fun settleTo(animate: Boolean, target: CollapseState) {
        if (animate) sheetTargetStateCoroutine(this) else animateTo(false, target)
    }

    suspend fun animateToOffset(offset: Float, animate: Boolean) {
        if (animate) this.offset.animateTo(offset, animationSpec ?: spring()) else this.offset.snapTo(offset)
    }

    suspend fun expand(spec: AnimationSpec<Float>) = animateTo(true, CollapseState.Expanded, spec)

    suspend fun expand() = animateTo(true, CollapseState.Expanded)

    suspend fun collapse(spec: AnimationSpec<Float>) = animateTo(true, CollapseState.Collapsed, spec)

    suspend fun peek() = animateTo(true, if (skipPeek()) CollapseState.Expanded else CollapseState.Peeked)

    suspend fun show() = if (skipPeek()) expand() else peek()

    suspend fun hide() = animateTo(true, CollapseState.Collapsed)

    /** Opens the sheet on first load while the content's progress runs to its end. */
    suspend fun animateOnLoad(progress: Animatable<Float, AnimationVector1D>) = coroutineScope {
        sheetAnimateCoroutine(this@BottomSheetState, step.intValue, true, this, progress)
    }

    /** Keeps the sheet at its state's anchor while the content's height changes. */
    suspend fun observeTargetState() {
        snapshotFlow { contentHeight.intValue }.collect { if (!isAnimating.value) snapTo(targetsFor(currentState()).offset) }
    }
}
